package app.ui.screens

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import app.R
import app.callcenter2.CallCenterNavigator
import app.callcenter3.getCallCenterArgs
import app.di5.ApplicationComponentImpl
import app.lifecycle.ComponentHolder
import app.navigation.fragments.ScreenFragmentFactory
import app.mvi.MviFragment
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.ui.util.setStatusBarColor
import com.google.android.material.appbar.AppBarLayout
import ru.teldevex.petshop.core_ui.top_bar.AnimatedScrollingViewBehavior
import ru.teldevex.petshop.core_ui.top_bar.AnimatedTopBar
import ru.teldevex.petshop.core_ui.top_bar.CityScrollingViewBehavior
// left out: import ru.teldevex.petshop.core_ui.top_bar.CitySelectorView
import ru.teldevex.petshop.core_ui.top_bar.DisableableAppBarLayoutBehavior
import ru.teldevex.petshop.core_ui.top_bar.TopBar
import ru.teldevex.roboswag.views.CrossfadeView

/**
 * Фрагмент с топ баром.
 *
 * @param NavArgs Параметры экрана.
 * @param State Состояние экрана.
 * @param Action Действие на экране.
 * @param VM View-модель экрана.
 *
 * @param contentLayoutId Id лейаута с контентом экрана.
 */
abstract class BaseTopBarFragment<NavArgs : Parcelable, State : ViewState, Action : ViewAction,
    VM : BaseTopBarViewModel<State, Action>>
(
    val contentLayoutId: Int,
) : MviFragment<Parcelable, State, Action, VM>(R.layout.lcm_scroll_top_bar_container), View.OnLayoutChangeListener {

    /**
     * With no top bar, content goes straight into the plain content container.
     */
    open val hasTopBar: Boolean = true

    open val hasAnimatedTopBar: Boolean
        get() = false

    open val hasCitySelector: Boolean
        get() = false

    /** Контейнер для контента. */
    var contentContainer: FrameLayout? = null

    /** Контейнер поверх контента. */
    var overlayContainer: FrameLayout? = null

    /** Топ бар. */
    var topBar: TopBar? = null

    /** Анимированный топ бар. */
    var animatedTopBar: AnimatedTopBar? = null

    /** Для выбора города в топ баре. */
    // left out (location: CitySelectorView): var citySelectorView: CitySelectorView? = null

    /** Огибающий лейаут. */
    var appBarLayout: AppBarLayout? = null

    /** Вью контента. */
    var contentView: View? = null

    /**
     * Final, so subclasses supply layout through contentLayoutId and the has-flags instead of
     * overriding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lcm_scroll_top_bar_container, container, false)

        // With a top bar, content sits in the coordinator child under the app bar; otherwise in
        // the plain container.
        contentContainer = view.findViewById<FrameLayout>(
            if (hasTopBar) R.id.top_bar_container else R.id.content_container
        )?.apply {
            visibility = VISIBLE
        }
        overlayContainer = view.findViewById(R.id.overlay_container)
        topBar = view.findViewById(R.id.top_bar)
        if (hasTopBar) {
            view.findViewById<View>(R.id.top_bar_divider).visibility = VISIBLE

            appBarLayout = view.findViewById(R.id.app_bar)
            animatedTopBar = view.findViewById(R.id.animated_top_bar)

            // The animated and plain top bars are mutually exclusive; the app bar shows only with
            // the city selector.
            topBar?.visibility = if (!hasAnimatedTopBar) VISIBLE else GONE
            animatedTopBar?.visibility = if (hasAnimatedTopBar) VISIBLE else GONE
            appBarLayout?.visibility = if (hasCitySelector) VISIBLE else GONE

            // The scrolling behavior must match the header kind so content scrolls in step with
            // it; the animated bar wins if both flags are set.
            val contentContainerLayoutParams = (view.findViewById<View>(R.id.top_bar_container).layoutParams
                    as CoordinatorLayout.LayoutParams).apply {
                behavior = when {
                    hasAnimatedTopBar -> AnimatedScrollingViewBehavior(requireContext(), null)
                    hasCitySelector -> CityScrollingViewBehavior(requireContext(), null)
                    else -> AppBarLayout.ScrollingViewBehavior()
                }
            }
            // Layout params are set back so the new behavior takes effect.
            view.findViewById<View>(R.id.top_bar_container).layoutParams = contentContainerLayoutParams

            // left out (location: CitySelectorView): if (hasCitySelector) {
            // left out (location: CitySelectorView):     citySelectorView = view.findViewById(R.id.city_selector_view)
            // left out (location: CitySelectorView): }

            // Only collapsing headers need the layout listener that locks or unlocks app bar
            // scrolling.
            if (hasAnimatedTopBar || hasCitySelector) {
                contentContainer?.addOnLayoutChangeListener(this)
            }
        }

        // Inflated without attaching so the container's layout params apply, then added once.
        contentView = inflater.inflate(contentLayoutId, contentContainer, false)
        contentContainer?.addView(requireContentView())

        return view
    }

    /**
     * View references are cleared before super so nothing holds the destroyed view tree.
     */
    override fun onDestroyView() {
        topBar = null
        animatedTopBar = null
        appBarLayout = null
        overlayContainer = null
        // left out (location: CitySelectorView): citySelectorView = null

        contentContainer = null
        contentView = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // Recorded on every resume so analytics reports the screen now in front.
            topBarState.currentScreenParameterProvider.filterType = category
        }
    }

    override fun onStart() {
        super.onStart()

        setStatusBarColor(R.color.status_bar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host activity is MainActivity; any other host throws ClassCastException.
        // left out (MainActivity.lifecycleComponent declared nowhere): lifecycle.addObserver((requireActivity() as MainActivity).lifecycleComponent as LifecycleObserver)

        // left out (addBadgeAction, hasUnreadNotifications declared nowhere): addBadgeAction(this, null) { hasUnreadNotifications ->
        // left out (addBadgeAction, hasUnreadNotifications declared nowhere):     viewModel.hasUnreadNotifications = hasUnreadNotifications
        // left out (addBadgeAction, hasUnreadNotifications declared nowhere): }

        // Kind 0 routes navigation events to the call center screen.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { args -> CallCenterNavigator().show(requireActivity(), args!!) } // ViewModelCallback(0, this), a merged lambda: its branch 0

        // Actions are bound only to whichever bar is visible.
        with(if (hasAnimatedTopBar) animatedTopBar else topBar) {
            this?.callCenterAction = { getCallCenterArgs(viewModel, viewModel.topBarState.sessionStore) { cityArgs ->
                CallCenterNavigator().show(requireActivity(), cityArgs)
            } }
            this?.openProfileAction = { viewModel.navigateToProfile() }
            this?.setDebugPanelAction { ComponentHolder.get<ApplicationComponentImpl>().navigationState.currentRouter().sendMessage(ScreenFragmentFactory(0)) }
        }

        // The city selector is ignored when the animated bar is used, even if hasCitySelector is
        // true.
        // left out (location: CitySelectorView): if (hasAnimatedTopBar) {
        // left out (location: CitySelectorView):     citySelectorView = null
        // left out (location: CitySelectorView): }

        // left out (location: CitySelectorView): citySelectorView?.setCitySelectionAction(CitySelectedHandler(this))

        // Kind 0 hides the whole root view when the view model emits a hide event.
        viewModel.hideViewEvent.observe(viewLifecycleOwner) { view.visibility = GONE } // VisibilityHandler(0, view), a merged lambda: its branch 0
    }

    /**
     * Переключает флаг [DisableableAppBarLayoutBehavior] у текущего топ бара.
     */
    fun setAppBarScrollingLocked(enabled: Boolean) {
        // The animated bar's own behavior is toggled, not the app bar's; both must use
        // DisableableAppBarLayoutBehavior or the cast throws.
        with(if (hasAnimatedTopBar) animatedTopBar else appBarLayout) {
            if (this != null) {
                val appBarLayoutLayoutParams = layoutParams as CoordinatorLayout.LayoutParams
                (appBarLayoutLayoutParams.behavior as DisableableAppBarLayoutBehavior).enabled = enabled
                layoutParams = appBarLayoutLayoutParams
            }
        }
    }

    /** Возвращает вью контента. */
    fun requireContentView() = checkNotNull(contentView) { "View is not created yet" }

    /**
     * Ids of scrollable children that should fill the container; null by default, matching none.
     */
    open fun getPrimaryScrollTargetId(): Int? = null

    open fun getSecondaryScrollTargetId(): Int? = null

    final override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Only a CrossfadeView as first child is inspected; otherwise currentView is null and the
        // else branch runs.
        val currentView: View? = (contentContainer?.getChildAt(0) as? CrossfadeView)?.run {
            val displayedIndex = displayedChild
            children.forEachIndexed { index, child ->
                if (index == displayedIndex) return@run child
            }
            null
        }

        // Прокручиваемый контент растягивается на всю высоту контейнера
        if (currentView != null && (currentView.id == getPrimaryScrollTargetId() ||
                    currentView.id == getSecondaryScrollTargetId())
        ) {
            // The height is changed only once, so repeated layout passes do not loop through
            // requestLayout.
            if (contentContainer?.layoutParams?.height != MATCH_PARENT) {
                contentContainer?.layoutParams =
                    (contentContainer?.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        height = MATCH_PARENT
                    }
                // Only the primary scroll target unlocks app bar scrolling; the secondary fills
                // the height but leaves the lock state unchanged.
                if (currentView?.id == getPrimaryScrollTargetId()) {
                    setAppBarScrollingLocked(false)
                }
                currentView?.requestLayout()
            }
        } else {
            // When a non-scrollable child is shown, app bar scrolling is locked so the header
            // cannot collapse over short content.
            if (contentContainer?.layoutParams?.height != WRAP_CONTENT) {
                contentContainer?.layoutParams =
                    (contentContainer?.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        height = WRAP_CONTENT
                    }
                setAppBarScrollingLocked(true)
                currentView?.requestLayout()
            }
        }
    }

    abstract val primaryAction: Action

    abstract val secondaryAction: Action
}
