/*
 * Hosts one TabContainerFragment per bottom-navigation item in its child fragment manager, each
 * tagged with its item id as a string. Only the selected container stays visible: the others are
 * hidden on each selection, on each new container attach and on resume. The selected id is kept in
 * selectedTabId. It is seeded from the nav args in onCreate, replaced by a saved value in
 * onActivityCreated, written on every selection and saved in onSaveInstanceState. onAttach
 * resolves and injects the component before super.onAttach and pins its key, which onPause
 * releases. While the view is resumed, tab events from tabTypeHolder select a tab, reset the
 * current one or remove containers, and a cart counter flow drives the badge while started.
 */
package tabcontainer

import app.common.checks.BaseActivity
import analytics.TabControllerAnalytics
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.cart5.GetCartCounterFlowUseCase
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import databinding.FragmentTabControllerBinding
import extensions.getBackStackCount
import extensions.getCurrentFragment
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.EventLogger
import app.lifecycle.OwnerResolver
import crashreport.cache.TypeKeyed
import keyboard.KeyboardListenerBinder
import navigation.NavigatorHolder
import navargs.navArgs
import navigation.NavigatorLifecycleObserver
import tabs.TabControllerComponent
import tabs.TabControllerComponentImpl
import tabs.TabControllerDependencies
import tabholder.TabTypeHolder
import ui.layout.util.DimensionUtils
import viewbinding.autoViewBinding

class TabControllerFragment : BaseFragment<BaseActivity>(R.layout.fragment_tab_controller), TypeKeyed<Any> {

    private val binding by autoViewBinding(FragmentTabControllerBinding::bind)
    private val args by navArgs<TabControllerNavArgs>()

    /**
     * Set in onAttach; pairs the resolved component with the release that unpins its key in
     * onPause.
     */
    var tabComponentHolder: PinnedComponent<TabControllerComponent>? = null

    @Inject
    lateinit var tabControllerInteractor: TabControllerInteractor

    @Inject
    lateinit var tabTypeHolder: TabTypeHolder

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var analytics: TabControllerAnalytics

    @Inject
    lateinit var cartCounterFlowUseCase: GetCartCounterFlowUseCase

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Serves both as the bar's item id and, as a string, as the tag used to find that tab's
     * container.
     */
    private var selectedTabId: Int = R.id.scheduleTab
    private val onBackPressedListener = TabBackHandler(this)
    private var tabAttachListener: FragmentOnAttachListener? = null

    override fun onAttach(context: Context) {
        val componentManager = OwnerResolver
        val component = componentManager.resolve(this) as TabControllerComponent?
        val componentKey = key()
        val componentStore = componentManager.evictor
        // The key is added to pinnedKeys here and removed again only through the PinRelease built
        // on the next line, which onPause calls.
        componentStore.pinnedKeys.add(componentKey)
        tabComponentHolder = PinnedComponent(component, PinRelease(componentStore, componentKey))
        // Injection has to run before super.onAttach. If resolve returned null, nothing is
        // injected and the lateinit fields stay unset.
        component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null item id from the nav args replaces the default; a saved value still
        // overrides it later in onActivityCreated.
        args.selectedTab.itemId?.let { selectedTabId = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back from a screen that replaced the tab host (the login closed without signing in) to another current tab than its
        // own: the tab left and every other tab opened (while signed in) are dropped, as back on its root drops it, before
        // their screens are built again (and load); each starts from its root on its next tap.
        tabTypeHolder.currentKey.itemId?.takeIf { savedInstanceState == null && it != selectedTabId }?.let { itemId ->
            childFragmentManager.findFragmentByTag(selectedTabId.toString()) ?: return@let
            // The guard above needs a fresh creation, a current key that differs from the tab
            // left, and an existing container for the tab left; otherwise nothing is removed.
            // commitNow applies the removals before the bar selection below runs.
            childFragmentManager.commitNow {
                childFragmentManager.fragments.filter { it is TabContainerFragment && it.tag != itemId.toString() }.forEach { remove(it) }
            }
            selectedTabId = itemId
            // The bar's own saved state, restored after onActivityCreated's selection, would check the tab left again.
            binding.petshopBottomNavigation.let { bar -> view.post { bar.selectedItemId = itemId } }
        }

        // 16dp converted to pixels, used for the top corner radius of the bar's background.
        val borderRadius = DimensionUtils.dpToPx(16)

        // Assumes the bar's background is a MaterialShapeDrawable; only the two top corners are
        // rounded, and the fill becomes white.
        with(binding.petshopBottomNavigation.background as MaterialShapeDrawable) {
            invalidateSelf()
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.color_white)
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, borderRadius.toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, borderRadius.toFloat())
                .build()
        }
        // Clearing the bar's tint list lets each icon keep the tint set on its own drawable below.
        binding.petshopBottomNavigation.itemIconTintList = null
        binding.petshopBottomNavigation.menu.children.forEach {
            when (it.itemId) {
                R.id.addToCartBottomNavigationTab -> {
                    // the cart tab keeps the icon from the menu
                }
                else -> {
                    // Every item other than schedule, completed and the cart gets the profile
                    // icon.
                    val itemIcon = when (it.itemId) {
                        R.id.scheduleTab -> ru.teldevex.templates.R.drawable.ic_nav_item_schedule
                        R.id.completedTab -> ru.teldevex.templates.R.drawable.ic_nav_item_completed
                        else -> ru.teldevex.templates.R.drawable.ic_nav_item_profile
                    }
                    it.icon = ContextCompat.getDrawable(requireContext(), itemIcon)?.apply {
                        DrawableCompat.setTint(
                            this,
                            ContextCompat.getColor(requireContext(), R.color.color_schedule_bottom_nav_item)
                        )
                    }
                }
            }
        }

        // Hides every container except the one tagged with the chosen id. If no container has that
        // tag yet, all of them are hidden, and the interactor is still told about the selection.
        binding.petshopBottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            val fragment = childFragmentManager.findFragmentByTag(menuItem.itemId.toString())
            childFragmentManager.commit {
                childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().forEach { tabContainer ->
                    if (tabContainer != fragment) hide(tabContainer)
                }
            }

            tabControllerInteractor.onTabSelected(menuItem.itemId)
            // kept for the view's next creation (back from a screen that replaced the tab host, e.g. the login flow)
            selectedTabId = menuItem.itemId
            // Returning true lets the bar mark the item as selected.
            true
        }

        (requireActivity() as BaseActivity).addOnBackPressedListener(onBackPressedListener)

        // The first callback hides the bar and the second shows it again; the binder is tied to
        // the view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(KeyboardListenerBinder(
            this,
            { binding.petshopBottomNavigation.isVisible = false },
            { binding.petshopBottomNavigation.isVisible = true }
        ))
        // Each newly attached TabContainerFragment is shown and every other container is hidden in
        // one transaction. The listener is stored so onDestroyView can remove it, because
        // childFragmentManager lives longer than the view.
        childFragmentManager.addFragmentOnAttachListener(FragmentOnAttachListener { fragmentManager, fragment ->
            if (fragment is TabContainerFragment) {
                with(fragmentManager.beginTransaction()) {
                    fragmentManager.fragments.filterIsInstance<TabContainerFragment>().forEach {
                        if (it != fragment) hide(it)
                    }

                    show(fragment)
                    commit()
                }
            }
        }.also { tabAttachListener = it })

        // The navigator works on the child fragment manager and finishes the activity through the
        // given callback; the observer binds it to navigatorHolder for the view's lifetime.
        viewLifecycleOwner.lifecycle.addObserver(
            NavigatorLifecycleObserver(
                navigatorHolder,
                TabControllerNavigator(requireActivity(), childFragmentManager) { requireActivity().finish() }
            )
        )

        tabTypeHolder.mainTabAction
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filter {
                // Only Select and Reset pass this filter, so the Selected and Added branches below
                // do nothing.
                it is TabEvent.Select ||
                    it is TabEvent.Reset
            }
            .onEach {
                when (it) {
                    // Reset goes through handleBackPressed, which waits 50 ms before it acts.
                    TabEvent.Reset -> handleBackPressed()
                    is TabEvent.Select -> {
                        // Setting selectedItemId runs the item-selected listener above, which
                        // switches the visible container.
                        it.tab.itemId?.let { binding.petshopBottomNavigation.selectedItemId = it.toInt() }
                    }
                    is TabEvent.Selected -> Unit
                    is TabEvent.Added -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each Added event removes, synchronously and with state loss allowed, every child
        // fragment tagged with one of the listed tabs' item ids. Tabs with no id or no matching
        // fragment are skipped.
        tabTypeHolder.onCollapseOrderTabAction
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterIsInstance<TabEvent.Added>()
            .onEach { action ->
                childFragmentManager.commitNow(allowStateLoss = true) {
                    action.tabs.mapNotNull { it.itemId }.forEach {
                        val orderFragmentToRemove = childFragmentManager.findFragmentByTag(it.toString())
                        if (orderFragmentToRemove != null) {
                            remove(orderFragmentToRemove)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only on a fresh start with no children yet does selecting the initial id run the
        // selection listener for it.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            binding.petshopBottomNavigation.selectedItemId = selectedTabId
        }

        cartCounterFlowUseCase()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { cartCounter ->
                with(binding) {
                    // A positive count fades the badge in. Counts above 9 show the max string, so
                    // 12 shows that label while 7 shows "7". Zero or less fades the badge out and
                    // clears its text.
                    if (cartCounter > 0) {
                        applyAlphaAnimation(cartCounterContainer, 1F, 200, 0)
                        cartCounterText.text = if (cartCounter > 9) {
                            getString(R.string.addToCartBottomNavigation_counter_max)
                        } else {
                            cartCounter.toString()
                        }
                        // Raising translationZ while the badge is visible draws the text above
                        // views at the default elevation; it is reset to 0 when hidden.
                        cartCounterText.translationZ = 1F
                    } else {
                        applyAlphaAnimation(cartCounterContainer, 0F, 200, 0)
                        cartCounterText.text = ""
                        cartCounterText.translationZ = 0F
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A saved id replaces whatever onCreate or onViewCreated set. If the bundle exists but
        // lacks the key, getInt yields 0.
        selectedTabId = savedInstanceState?.getInt(LAST_SELECTED_ID_KEY) ?: selectedTabId

        // Only applied when the bar's isRestoring is false, and the selection is made without
        // animation.
        if (!binding.petshopBottomNavigation.isRestoring) {
            binding.petshopBottomNavigation.setSelectedItemId(selectedTabId, shouldAnimate = false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as BaseActivity).removeOnBackPressedListener(onBackPressedListener)
        // Removes the attach listener added in onViewCreated, so a recreated view does not add a
        // second one alongside it.
        tabAttachListener?.let { childFragmentManager.removeFragmentOnAttachListener(it) }
        tabAttachListener = null
    }

    override fun onPause() {
        // Unpins the key added in onAttach. The pin is not added back in onResume, only in the
        // next onAttach.
        tabComponentHolder?.release?.unpin()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Hides every container except the one tagged with the bar's current id; if none has that
        // tag, all are hidden.
        val fragment = childFragmentManager.findFragmentByTag(binding.petshopBottomNavigation.selectedItemId.toString())
        with(childFragmentManager.beginTransaction()) {
            childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().forEach {
                if (it != fragment) {
                    hide(it)
                }
            }
            commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onActivityCreated under the same key.
        outState.putInt(LAST_SELECTED_ID_KEY, selectedTabId)
    }

    override fun createComponent(): Any {
        // The cast assumes find returns a component that passes TabComponentFilter.
        val dependencies = OwnerResolver.find(TabComponentFilter()) as TabControllerDependencies
        return TabControllerComponentImpl(dependencies)
    }

    private suspend fun handleBackPressed() {
        // Waits 50 ms before it reads the current fragment.
        delay(50L)

        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            // A container with exactly one back-stack entry is removed outright and the bar
            // returns to the schedule tab. For any other fragment or count, the activity's back
            // handling runs; a null current fragment does nothing.
            if (getCurrentFragment()?.getBackStackCount() == 1 &&
                currentFragment is TabContainerFragment
            ) {
                childFragmentManager.commitNow(allowStateLoss = true) {
                    remove(currentFragment)
                }
                // Setting the bar here runs the selection listener for the schedule tab, which
                // hides the remaining containers.
                binding.petshopBottomNavigation.selectedItemId = R.id.scheduleTab
                selectedTabId = R.id.scheduleTab
            } else {
                (requireActivity() as BaseActivity).onBackPressed()
            }
        }
    }

    companion object {
        private const val LAST_SELECTED_ID_KEY: String = "LAST_SELECTED_ID_KEY"
    }
}
