/*
 * Shows a titled carousel of suggested products on a background coloured from a hex string, and
 * keeps the title and indicator dots readable against it. One SuggestProductDelegate is created
 * per view: it is registered with the adapter in init and receives the click callback from
 * setProductClickAction. setSuggestProductList maps products into carousel pages, and
 * setBackground recolours the root, the title and the dots.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import carousel.CarouselData
import carousel.CarouselPageRunnable
import carousel.SuggestProductDelegate
import app.product5.ProductItem
import databinding.CarouselSuggestBinding
import indicator.PagerIndicatorListener

class SuggestsSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {
    private val binding = CarouselSuggestBinding.inflate(LayoutInflater.from(context), this)
    private val productClickHandler = SuggestProductDelegate()

    init {
        binding.pagerIndicator.attachToPager(binding.pager.viewPager, PagerIndicatorListener())
        binding.pager.carouselAdapter.addDelegate(productClickHandler)
    }

    fun setTitle(@StringRes title: Int) {
        binding.textView.setText(title)
    }

    fun setProductClickAction(onProductClicked: (Int, String?) -> Unit) {
        productClickHandler.onVariantChanged = onProductClicked
    }

    fun setSuggestProductList(productList: List<ProductItem>) {
        val carousel = binding.pager
        val data = productList.map { item ->
            CarouselData.SuggestProductSlider(product = item)
        }
        carousel.setItems(data)
        if (data.isNotEmpty() && data.any { it is CarouselData.SuggestProductSlider }) {
            // The offscreen limit equals the item count, so every page stays alive. The runnable
            // is posted so it runs after the current UI message, once the new items are set.
            carousel.viewPager.offscreenPageLimit = data.size
            carousel.viewPager.post(CarouselPageRunnable(carousel.viewPager))
        }
    }

    fun setBackground(accentColorHex: String?) {
        val defaultColor = ContextCompat.getColor(context, 2131034177)
        val color = accentColorHex?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: defaultColor
        binding.root.setBackgroundColor(color)
        setTitleAndDotsColor(color)
    }

    private fun setTitleAndDotsColor(@ColorInt backgroundColor: Int) {
        // Luminance below 0.5 is treated as dark and gets the first contrast colour, otherwise the
        // second; e.g. black (luminance 0.0) takes the first.
        val contrastColor = if (ColorUtils.calculateLuminance(backgroundColor) < 0.5) {
            resources.getColor(2131034279)
        } else {
            resources.getColor(2131034264)
        }
        binding.textView.setTextColor(contrastColor)
        binding.pagerIndicator.setSelectedDotColor(contrastColor)
        // Unselected dots use the contrast colour at alpha 51 of 255, about 20% opacity.
        val dotColor = ColorUtils.setAlphaComponent(contrastColor, 51)
        binding.pagerIndicator.setDotColor(dotColor)
    }
}
