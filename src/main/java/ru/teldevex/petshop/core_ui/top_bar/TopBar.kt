/*
 * Builds a top bar from an inflated layout with a title, an optional subtitle, a logo, a search
 * input and a debug panel, and exposes it through SearchableTopBarView. The init block wires the
 * search icon and logo clicks, and the search callbacks are passed straight on to the
 * SearchInputView. configure in the companion object sets up a bar in one call: it sets the title,
 * style and subtitle, hides the logo and sets the bottom padding. It can reach the private binding
 * because it is declared inside the class.
 */
package ru.teldevex.petshop.core_ui.top_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.view.binding2.TopBarBinding
import app.mapping.setClickAction
import ui.layout.util.dpToPx
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.core_ui.input_views.SearchInputView
import ru.teldevex.petshop.network.models.location.CityInfo
import app.ui.actions2.SearchableTopBarView
import app.ui.view.setMarginStartDp
import app.ui.view.setTextOrHide
import app.ui.view.setTopMarginDp

/**
 * Implementation of top bar with title, logo and search bar
 */
class TopBar(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0, 0), SearchableTopBarView {

    override var callCenterAction: (() -> Unit)? = null
    override var openProfileAction: (() -> Unit)? = null
    var citySelectionAction: ((CityInfo) -> Unit)? = null

    private val binding = TopBarBinding.inflate(LayoutInflater.from(context), this)

    override val searchInputView: SearchInputView = binding.searchInput

    init {
        // Being focusable in touch mode lets the bar itself hold focus instead of a child view.
        isFocusable = true
        isFocusableInTouchMode = true

        binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_top_bar)

        binding.searchInput.setMarginStartDp(16)

        // Focus is requested before the input method opens, so the keyboard is attached to the
        // search input.
        binding.searchIcon.setClickAction {
            searchInputView.requestFocus()
            searchInputView.openInputMethod()
        }

        binding.logoImage.setOnClickListener {
            callCenterAction?.invoke()
        }
    }


    /**
     * When the input is shown, the bottom padding is set to 0. When it is hidden, the bottom
     * padding is taken in dp, with 12 used if null, and converted to pixels, so 8 becomes
     * 8.dpToPx(). The left, top and right padding are kept as they are.
     */
    fun setSearchVisible(bottomPadding_: Int?, visible: Boolean) {
        val bottomPadding = bottomPadding_ ?: 12
        if (visible) {
            binding.searchInput.visibility = View.VISIBLE
            with(binding) {
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, 0)
            }
        } else {
            binding.searchInput.visibility = View.GONE
            with(binding) { root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding.dpToPx()) }
        }
    }

    /**
     * A resource id takes priority and always makes the title visible. Without one, visibility is
     * left to setTextOrHide with the given string.
     */
    fun setTitleText(titleRes: Int?, title: String?) {
        if (titleRes != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setText(titleRes)
        } else {
            binding.titleText.setTextOrHide(title)
        }
    }

    override fun setAfterTextChangeAction(action: ((String) -> Unit)?) {
        searchInputView.afterTextChangeAction = action
    }

    override fun setDebugPanelAction(action: () -> Unit) {
        binding.debugPanel.visibility = View.VISIBLE
        binding.debugPanel.setOnClickListener { action() }
    }

    override fun setOnTextChangeAction(action: (String) -> Unit) {
        // A null text from the listener reaches the action as an empty string.
        searchInputView.setOnTextChangedListener { action(it.orEmpty()) }
    }

    override fun setSearchBarEnterAction(action: ((String) -> Unit)?) {
        searchInputView.setOnEnterKeyAction(action)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The title is set before its text appearance is changed.
         */
        fun configure(
            bar: TopBar,
            title: Int? = null,
            titleText: String? = null,
            titleStyle: Int = R.style.TopBarTitleText,
            subtitle: Int? = null,
            subtitleText: String? = null,
            subtitleClickHandler: (() -> Unit)? = null,
            isSearchVisible: Boolean = false,
        ) {
            bar.setTitleText(title, titleText)
            with(bar.binding) {
                this.titleText.setTextAppearance(titleStyle)
                logoImage.visibility = View.GONE

                if (subtitle != null || subtitleText != null) {
                    this.subtitleText.visibility = View.VISIBLE
                    subtitle?.let { this.subtitleText.setText(it) }
                    // If both a resource and a string are given, the string is set second and
                    // wins. The click handler is read when the subtitle is tapped.
                    subtitleText?.let { this.subtitleText.setText(it) }
                    this.subtitleText.setClickAction { subtitleClickHandler?.invoke() }
                } else {
                    // With no subtitle, the title gets a 16 dp top margin instead.
                    this.titleText.setTopMarginDp(16)
                }


                if ((title != null || (titleText != null && titleText.isNotEmpty())) && (subtitle != null || (subtitleText != null && subtitleText.isNotEmpty()))) {
                }


                // The search input is hidden in both cases. isSearchVisible only chooses the
                // bottom padding: 8 dp when true, 12 dp otherwise.
                bar.setSearchVisible(if (isSearchVisible) 8 else 12, false)
            }
        }
    }
}
