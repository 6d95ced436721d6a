/*
 * Wraps an image carousel with a page indicator so product pictures can be paged through, with
 * every page carrying the same availability flag and click action.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import carousel.CarouselData
import carousel.ProductImageDelegate
import app.view.binding2.CarouselIndicatorBinding
import indicator.PagerIndicatorListener

class ProductImageSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {
    private val binding = CarouselIndicatorBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Binds the indicator to the inner pager once at construction, so it follows page changes
        // from then on.
        binding.pagerIndicator.attachToPager(binding.pager.viewPager, PagerIndicatorListener())
        binding.pager.viewPager.setPadding(0, 0, 0, 0)
    }

    fun setImages(thumbnails: List<String>, isNotAvailable: Boolean, imageClickAction: () -> Unit) {
        binding.pager.carouselAdapter.addDelegate(ProductImageDelegate(imageClickAction))
        if (thumbnails.isNotEmpty()) {
            val images = thumbnails.map { CarouselData.ProductImageSlider(it, isNotAvailable) }
            binding.pager.carouselAdapter.setItems(images)
        } else {
            // An empty list still produces one page, so the slider keeps a single slot that
            // carries the availability flag and click action.
            val images = listOf(CarouselData.ProductImageSlider("", isNotAvailable))
            binding.pager.carouselAdapter.setItems(images)
        }
    }
}
