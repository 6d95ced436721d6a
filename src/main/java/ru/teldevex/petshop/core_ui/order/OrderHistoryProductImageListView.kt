/*
 * Shows up to six product thumbnails in fixed slots, with a "+N" counter taking the place of the
 * sixth slot when the list is longer. setProductImages first resets every slot, then fills the
 * slots in order, then decides whether the counter covers the last slot.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ImagePairBinding
import ru.teldevex.petshop.core_ui.R
import checkout.model.Product

class OrderHistoryProductImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ImagePairBinding.inflate(LayoutInflater.from(context), this)

    private val productItems = listOf(
        binding.firstProduct,
        binding.secondProduct,
        binding.thirdProduct,
        binding.fourthProduct,
        binding.fifthProduct,
        binding.sixthProduct,
    )

    /**
     * The reset loop clears images, slots and badges left by an earlier call, so a shorter list
     * does not keep stale thumbnails.
     */
    fun setProductImages(products: List<Product>) {
        productItems.forEach {
            it.imageBinding.image.setImageDrawable(null)
            it.visibility = INVISIBLE
            it.infoBinding.root.isVisible = false
        }
        binding.moreElement.visibility = INVISIBLE

        // zip stops at the shorter list, so extra products are dropped here and unused slots stay
        // invisible from the reset.
        products
            .zip(productItems) { p, v ->
                v.visibility = VISIBLE
                v.setQuantityTextAppearance(R.style.Typography_Medium_Badge_Text_Small)
                v.setProduct(p)
            }

        if (products.size > productItems.size) {
            // The last slot is replaced by the counter, so its product is counted as hidden too
            binding.sixthProduct.visibility = INVISIBLE
            binding.moreElement.visibility = VISIBLE
            // With 9 products and 6 slots, five thumbnails stay visible and the counter reads "+4"
            // (9 - 6 + 1).
            binding.moreElement.setText("+${products.size - productItems.size + 1}")
            binding.moreElement.setTextAppearance(R.style.Typography_Bold_Badge_Text)
        } else {
            binding.moreElement.visibility = INVISIBLE
        }
    }
}
