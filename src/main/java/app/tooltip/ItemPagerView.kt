/*
 * Shows one item of a list at a time, with previous and next arrows, a one-based page counter and
 * a close button. Callers fill data and then call updateButtons. That method sets the arrows' and
 * counter's visibility from the list size and renders the page through updateContent. Each arrow
 * shifts currentIndex and renders again. updateContent greys out the arrows at the ends, shows the
 * item's description, offsets the counter row and fires onPageChanged.
 */
package app.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.mapping.setClickAction as setDebouncedOnClickListener
import app.view.binding2.ItemPagerViewBinding as OrderCardBinding // the decompiled OrderCardBinding is another layout's
import app.ui.view.setBottomMarginDp
import app.ui.view.setTextOrHide
import checkout.model.AutoChooseActionData
import checkout.model.OrderBlocker as OrderFormItem // TooltipHost's items

class ItemPagerView(context: Context) : FrameLayout(context) {

    /**
     * Invoked by the close button; when null, tapping close does nothing.
     */
    var onCloseAction: (() -> Unit)? = null
    var onChooseSetTooltipClick: ((AutoChooseActionData) -> Any)? = null

    /**
     * Fired at the end of each render that passes the bounds check, including the first one from
     * updateButtons.
     */
    var onPageChanged: (() -> Unit)? = null

    /**
     * Changes to this list show only after updateButtons or updateContent is called.
     */
    val data = arrayListOf<OrderFormItem>()
    val binding: OrderCardBinding

    init {
        // Passing this as parent attaches the inflated layout directly to this FrameLayout.
        binding = OrderCardBinding.inflate(LayoutInflater.from(context), this)

        // Same grey that updateContent uses for disabled arrows.
        binding.closeButton.setColorFilter(ContextCompat.getColor(context, R.color.colour_grey_65))

        binding.actionText.setDebouncedOnClickListener {
            // Indexes data directly, so data must not be emptied while the action text is visible.
            // left out (other version: its blocker carried the auto-choose data): onChooseSetTooltipClick?.invoke(data[currentIndex].actionData)
        }

        // No lower bound check here; this relies on updateContent disabling the button on the
        // first page.
        binding.actionPrev.setDebouncedOnClickListener {
            currentIndex -= 1
            updateContent()
        }

        binding.closeButton.setDebouncedOnClickListener { onCloseAction?.invoke() }

        // Relies on updateContent disabling this button on the last page.
        binding.actionNext.setDebouncedOnClickListener {
            currentIndex += 1
            updateContent()
        }
    }

    /**
     * Zero-based page index; it is not reset when data is replaced, so callers must do that.
     */
    var currentIndex: Int = 0

    /**
     * With fewer than two items, both arrows and the counter are hidden.
     */
    fun updateButtons() {
        binding.actionPrev.isVisible = data.size > 1
        binding.actionNext.isVisible = data.size > 1
        binding.itemCount.isVisible = data.size > 1

        updateContent()
    }

    fun updateContent() {
        // An index past the end, for example after data shrinks, leaves the old content and skips
        // onPageChanged.
        if (currentIndex >= data.size) return
        binding.actionPrev.apply {
            isEnabled = currentIndex > 0
            setTextColor(ContextCompat.getColor(context, if (isEnabled) R.color.text_grey else R.color.colour_grey_65))
        }
        binding.actionNext.apply {
            // For 3 items lastIndex is 2, so next is disabled at index 2.
            isEnabled = currentIndex < data.lastIndex
            setTextColor(ContextCompat.getColor(context, if (isEnabled) R.color.text_grey else R.color.colour_grey_65))
        }
        val item = data[currentIndex]
        binding.fourthTextView.text = item.description
        // left out (other version: its blocker carried the action, the built OrderBlocker has none): binding.actionText.setTextOrHide(if (item.actionData.showAction) item.actionText else null)
        // One-based counter, e.g. index 2 of 5 shows "3/5".
        binding.itemCount.text = "${(currentIndex + 1)}/${data.size}"

        // False whenever the counter is hidden, which is the case for a single item.
        val hasButton = binding.actionText.isVisible && binding.itemCount.isVisible
        binding.itemCount.setBottomMarginDp(if (hasButton) 2 else 6)
        // With a button the counter gets a 2dp margin and moves up by ui_4; otherwise it gets 6dp
        // and moves up by ui_1.
        val translation = -context.resources.getDimensionPixelSize(
            if (hasButton) R.dimen.ui_4 else R.dimen.ui_1
        ).toFloat()
        // The same offset keeps the counter and both arrows aligned.
        binding.itemCount.translationY = translation
        binding.actionNext.translationY = translation
        binding.actionPrev.translationY = translation
        onPageChanged?.invoke()
    }
}
