/*
 * Adapts the shared product card to a compact suggestion layout by tightening padding, margins and
 * guidelines once in init. On bind it adds a discount badge and a single-image slider. The badge
 * is greyed and restored in step with the base class's filter methods, and each override calls
 * super first.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.product5.ProductItem
import common.ProductClickListener
import common.dp
import extensions.setTopMarginDp

class SuggestProductItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseProductItemView(context, attributeSet, 0, 0) {

    init {
        // Only the bottom padding is zeroed; the other sides keep whatever the base view set.
        setPadding(paddingLeft, paddingTop, paddingRight, 0.dp())
        binding.productImage.setTopMarginDp(20)
        binding.productImage.updateLayoutParams<ViewGroup.LayoutParams> { width = 97.dp() }
        binding.productTitle.setTopMarginDp(24)
        binding.guidelineLeft.setGuidelineBegin(12.dp())
        binding.guidelineRight.setGuidelineEnd(12.dp())
        binding.productTitle.maxLines = 2
        binding.root.isClickable = true
    }

    override fun resetFilters() {
        super.resetFilters()
        binding.discountBadge.setupGreyFilters(false)
    }

    override fun bind(product: ProductItem, productClickListener: ProductClickListener?) {
        super.bind(product, productClickListener)
        // The badge appears only for a discount above 0, shown as its whole-number part with a
        // percent sign, e.g. 12.7 becomes "12%". Null, zero or negative values hide it, so reused
        // cards drop stale badges.
        product.product.discount?.value?.takeIf { it > 0 }?.let { value ->
            val discount = "${value.toInt()}%"
            binding.discountBadge.isVisible = true
            binding.discountBadge.setDiscount(discount)
        } ?: run {
            binding.discountBadge.isVisible = false
        }
    }

    override fun applyFilters() {
        super.applyFilters()
        binding.discountBadge.setupGreyFilters(true)
    }

    override fun setImage(item: ProductItem) {
        // Only the first image is used, with orEmpty supplying an empty string when there is none;
        // an availability count below 1 marks the product as unavailable.
        item.product.images.getOrNull(0).orEmpty().let { imageUrl ->
            binding.productImage.setImages(
                listOf(imageUrl),
                item.product.availability.count < 1,
                openProductAction
            )
        }
    }
}
