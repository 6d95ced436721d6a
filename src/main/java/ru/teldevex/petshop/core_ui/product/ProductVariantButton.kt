/*
 * Draws one product variant option: a label, an optional dot tinted from a colour string, and an
 * arrow. setVariant fills all three and also decides whether the whole button reacts to clicks,
 * based on the image count.
 */
package ru.teldevex.petshop.core_ui.product

import actions.MultiAction
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.ProductVariantBinding
import extensions.setOnClickAction
import app.ui.util.DateFormatter

class ProductVariantButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_VALUE, DEFAULT_VALUE) {

    private val binding = ProductVariantBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, 2131165374)
    }

    private fun setVariantAccentColor(color: String?) {
        // The dot is hidden first so that a missing or unparsable colour leaves no dot from an
        // earlier binding.
        binding.circleImage.isGone = true
        if (color.isNullOrEmpty()) return
        val rgb = DateFormatter.parseColor(color) ?: return
        binding.circleImage.isVisible = true
        // SRC_IN keeps the image's shape but paints its pixels with the parsed colour.
        binding.circleImage.colorFilter = PorterDuffColorFilter(rgb, PorterDuff.Mode.SRC_IN)
    }

    fun setVariant(text: String, imageCount: Int, color: String?, action: MultiAction) {
        binding.textView.text = text
        setVariantAccentColor(color)

        // With no images the click listener is cleared, so a reused button does not keep an
        // earlier variant's action.
        if (imageCount >= 1) {
            binding.arrowImage.isVisible = true
            setOnClickAction { action.invoke() }
        } else {
            binding.arrowImage.isGone = true
            setOnClickListener(null)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
