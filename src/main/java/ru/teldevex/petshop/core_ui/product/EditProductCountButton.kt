/*
 * Provides a plus, minus and editable quantity control for a cart item. It never changes the cart
 * count itself; it reports requested counts through three callbacks. The host calls
 * setCountAndLimit to store the limit, current count and product, then assigns countInCart, whose
 * setter redraws the field, tints and limit label. setIsLoading swaps the field for a progress bar
 * while a request runs. Plus clicks go through addToCart, minus clicks report count minus one, and
 * typed counts report through setEditedCount.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.cart3.DeliveryType2
import databinding.EditProductCountButtonBinding
import ru.teldevex.petshop.core_ui.product.BaseProductItemView.CountAction

class EditProductCountButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {
    /**
     * Holds the last count given by setCountAndLimit or typed in the field; plus and minus do
     * nothing while it is null.
     */
    var currentCount: Int? = null

    var productInfo: DeliveryType2? = null
    var availableCount: Int = 0

    private val binding = EditProductCountButtonBinding.inflate(LayoutInflater.from(context), this)

    @Suppress("MemberVisibilityCanBePrivate")
    var canRemoveIfCountIsOne = true
    /**
     * Handed to the count field on every redraw, and its effect is decided by the field.
     */
    var emptyCountInCartValue = 0
    var countInCart: Int? = null
        set(value) {
            field = value
            if (value != null) setupCountInfo(value)
        }

    /**
     * True only when the cart count is below availableCount and no request is running; a null cart
     * count is read as 0, so with availableCount 0 this is always false.
     */
    private val canAddMore: Boolean get() = (countInCart ?: 0) < availableCount && !isLoading

    var onCountChanged: ((currentCount: Int, availableLimit: Int, productInfo: DeliveryType2?) -> Unit)? = null
    var onAddToCart: ((currentCount: Int, action: CountAction, productInfo: DeliveryType2) -> Unit)? = null
    var onCountEdited: ((currentCount: Int, action: CountAction, productInfo: DeliveryType2) -> Unit)? = null

    private var isLoading = false

    init {
        this.setBackgroundResource(2131165301)
        binding.btnAddTocart.setOnClickListener {
            binding.editCount.requestFocus()
        }
        binding.plusButton.setOnClickListener {
            addToCart()
        }
        binding.minusButton.setOnClickListener {
            // Sets the count that minus may step down from. With removal allowed, 1 reports 0;
            // otherwise 1 is the floor and a click at 1 reports nothing.
            val minusDiv = if (canRemoveIfCountIsOne) 0 else 1
            currentCount?.let {
                if (it > minusDiv) {
                    onCountChanged?.invoke(it - 1, availableCount, productInfo)
                }
            }
        }
    }

    fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.progressBar.isVisible = isLoading
        binding.editCount.isVisible = !isLoading
        binding.buttonText.isVisible = !isLoading
        // Plus gets the second tint while loading or when no more can be added; minus only looks
        // at loading here.
        val selector = if (isLoading || !canAddMore) 2131034267 else 2131034264
        binding.plusButton.imageTintList = context.getColorStateList(selector)
        binding.minusButton.isClickable = !isLoading
        val selector2 = if (isLoading) 2131034267 else 2131034264
        binding.minusButton.imageTintList = context.getColorStateList(selector2)
    }

    /**
     * Stores state without redrawing, so the host must set countInCart afterwards for the display
     * to change.
     */
    fun setCountAndLimit(count: Int, availableCount: Int, productInfo: DeliveryType2) {
        binding.editCount.setAvailableCount(availableCount)
        this.availableCount = availableCount
        currentCount = count
        this.productInfo = productInfo
    }

    private fun setupCountInfo(count: Int) {
        binding.editCount.setAvailableCount(availableCount)
        // Reattached on each redraw so that typed counts reach setEditedCount with the productInfo
        // current at that moment.
        binding.editCount.setOnDoneListener { editedCount, action ->
            setEditedCount(editedCount, action, productInfo)
        }

        binding.plusButton.imageTintList =
            context.getColorStateList(if (canAddMore) 2131034264 else 2131034267)
        if (!canRemoveIfCountIsOne) {
            binding.minusButton.imageTintList =
                context.getColorStateList(if (count <= 1) 2131034267 else 2131034264)
            binding.minusButton.isClickable = count > 1
        }
        binding.editCount.setText(count.toString())
        binding.editCount.setEmptyCountInCartValue(emptyCountInCartValue)
        // Shows the limit label once the count reaches availableCount, e.g. 5 of 5.
        binding.noMoreText.isVisible = count >= availableCount
    }

    private fun setEditedCount(count: Int, action: CountAction, productInfo: DeliveryType2?) {
        currentCount = count
        // The count is stored even when productInfo is null, but the callback fires only when a
        // product is set.
        onCountEdited?.invoke(count, action, productInfo ?: return)
    }

    fun setKeyboardActionListener(block: (isOpen: Boolean) -> Unit) {
        binding.editCount.setOnFocusChangeListener { _, hasFocus ->
            block(hasFocus)
        }
        // Lets the field reveal btnAddTocart when it signals that nothing more is available.
        binding.editCount.setOnShowNoMoreAvailableAction {
            binding.btnAddTocart.isVisible = true
        }
    }

    private fun addToCart() {
        if (canAddMore) {
            currentCount?.let { count ->
                onAddToCart?.invoke(count, CountAction.Cart, productInfo ?: return)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
