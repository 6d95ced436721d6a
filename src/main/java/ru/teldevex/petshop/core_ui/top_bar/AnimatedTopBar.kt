/*
 * An app bar that animates its own contents as it collapses and acts as its own offset listener.
 * onOffsetChanged turns the offset into a progress value and then takes one of two paths, based on
 * which views are visible. One path slides, shrinks and narrows the title and tints the navigation
 * icon. The other fades the logo and widens the search input. Widths captured on the first
 * callback are the baselines both paths shrink from and return to. Click and search hooks are kept
 * as lambdas or forwarded to the search input view.
 */
package ru.teldevex.petshop.core_ui.top_bar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import app.view.binding2.TopBarBinding
import app.mapping.setClickAction
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.core_ui.input_views.SearchInputView
import app.ui.actions2.SearchableTopBarView
import ui.layout.util.DimensionUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class AnimatedTopBar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs, 0),
    SearchableTopBarView, AppBarLayout.OnOffsetChangedListener {

    private val binding: TopBarBinding = TopBarBinding.inflate(LayoutInflater.from(context), this)
    private val searchInput = binding.searchInput
    private var searchInputWidth = INITIAL_STATE.toFloat()
    private var titleWidth = INITIAL_STATE.toFloat()
    /**
     * Set on the first offset callback; until then both width fields hold INITIAL_STATE.
     */
    private var widthsCaptured = false

    private val iconColorFilter = PorterDuffColorFilter(
        resources.getColor(R.color.black),
        PorterDuff.Mode.SRC_ATOP
    )

    override var callCenterAction: (() -> Unit)? = null
    override var openProfileAction: (() -> Unit)? = null

    override val searchInputView: SearchInputView
        get() = searchInput

    init {
        addOnOffsetChangedListener(this)
        isFocusable = true
        isFocusableInTouchMode = true
        background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.container_pink1_shadow)

        binding.profileIcon.setClickAction { openProfileAction?.invoke() }
        binding.callCenterAction.setOnClickListener { callCenterAction?.invoke() }
    }

    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // Captured size of title and search input, needs to restore its size when scrolling up
        if (!widthsCaptured) {
            searchInputWidth = binding.searchInput.width.toFloat()
            titleWidth = binding.titleText.width.toFloat()
            widthsCaptured = true
        }
        // Collapse progress runs from 0 when expanded to 1 when fully collapsed; the offset is
        // zero or negative while collapsing, hence abs.
        val progress =
            abs(offset.toFloat() / appBar.totalScrollRange.toFloat())
        with(binding) {
            // Title-and-search layout; the logo branch runs only when the title is not visible
            // next to the search input.
            if (titleText.visibility == View.VISIBLE && searchInput.visibility == View.VISIBLE) {
                //Card Home scrolling
                val nIcon = navIcon

                if (progress > 0) {
                    // The title slides right by 40dp minus 16dp, which is 24dp at full collapse
                    // and 12dp at progress 0.5.
                    val distanceToEdge = DimensionUtils.dpToPx(40) - DimensionUtils.dpToPx(16)
                    val scaledTitleTranslateX = distanceToEdge * progress

                    val scaledTitleTranslateY = DimensionUtils.dpToPx(2) * progress

                    // The text size drops linearly from 24 to 20, so it is 22 at progress 0.5.
                    val scaledTitleFontSize = 24 - 4 * progress

                    // This works out to 16dp plus 68dp times progress, so the title loses 16dp
                    // just after scrolling starts and 84dp when collapsed, or 50dp at 0.5.
                    val changeTitleWidth = DimensionUtils.dpToPx(16) -
                            ((DimensionUtils.dpToPx(16)) * 2 - DimensionUtils.dpToPx(100)) * progress
                    val scaledTitleWidth = titleWidth - changeTitleWidth

                    val scaledTitleMinWidth = DimensionUtils.dpToPx(238)

                    val defTitleTranslateY = DimensionUtils.dpToPx(3) * progress

                    titleText.translationX = scaledTitleTranslateX
                    titleText.translationY = scaledTitleTranslateY
                    nIcon.translationY = defTitleTranslateY
                    titleText.textSize = scaledTitleFontSize
                    titleText.updateLayoutParams {
                        // The width never goes below 238dp, even when the captured width minus the
                        // shrink would be smaller.
                        width = if (scaledTitleWidth >= scaledTitleMinWidth)
                            scaledTitleWidth.roundToInt()
                        else
                            scaledTitleMinWidth
                    }
                    // The previous-screen title stays visible until progress is exactly 1.
                    previousScreenTitle.isVisible = (progress == 1f).not()
                } else {
                    titleText.translationX = 0f
                    titleText.translationY = 0f
                    nIcon.translationY = 0f
                    titleText.textSize = 24f
                    // Back at full expansion, the captured width is restored only if the title had
                    // become narrower.
                    if (titleText.width < titleWidth) {
                        titleText.updateLayoutParams { width = titleWidth.roundToInt() }
                    }
                }
                // Past half collapse the navigation icon is tinted black with SRC_ATOP; below that
                // the filter is removed.
                nIcon.colorFilter = if (progress > 0.5f) iconColorFilter else null
            } else if (searchInput.visibility == VISIBLE && binding.logoImage.isVisible) {
                //Logo home scrolling
                val l = binding.logoImage
                // The fade starts with a jump: at 0.1 alpha is still 1, at 0.15 it drops to 0.85,
                // and at 1 the logo is invisible.
                if (progress in 0.15f..1f) {
                    l.alpha = 1f - progress
                } else {
                    l.alpha = 1f
                }
                if (progress > 0) {
                    // 16dp plus 56dp times progress is taken off the captured search width, which
                    // is 44dp at 0.5 and 72dp when collapsed.
                    val distanceToEdge = DimensionUtils.dpToPx(16) -
                            (DimensionUtils.dpToPx(16) * 2 - DimensionUtils.dpToPx(88)) * progress
                    val widthWithLogo = searchInputWidth - distanceToEdge
                    searchInput.updateLayoutParams { width = widthWithLogo.roundToInt() }
                } else if (searchInput.width < searchInputWidth) {
                    searchInput.updateLayoutParams { width = searchInputWidth.roundToInt() }
                }
            }
        }
    }

    fun setSearchInputVisible(@StringRes inputTextHintRes: Int?, show: Boolean) {
        searchInputView.isVisible = show
    }

    override fun setAfterTextChangeAction(action: ((text: String) -> Unit)?) {
        searchInputView.afterTextChangeAction = action
    }

    override fun setDebugPanelAction(action: () -> Unit) {
        binding.debugPanel.isVisible = true
        binding.debugPanel.setOnClickListener { action() }
    }

    override fun setOnTextChangeAction(action: (text: String) -> Unit) {
        // A null text reaches the action as an empty string.
        searchInputView.setOnTextChangedListener { action(it.orEmpty()) }
    }

    override fun setSearchBarEnterAction(action: ((text: String) -> Unit)?) =
        searchInputView.setOnEnterKeyAction(action)

    companion object {
        private const val INITIAL_STATE = 0
    }
}
