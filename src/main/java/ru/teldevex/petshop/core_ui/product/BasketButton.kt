/*
 * Inflates an image-and-label layout on a white basket background and lets callers tint the image
 * through a colour filter.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding2.ImageLabelBinding
import ru.teldevex.petshop.core_ui.R

class BasketButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0) {

    companion object {
        const val defaultValue = 0
    }

    private val views: ImageLabelBinding = ImageLabelBinding.inflate(LayoutInflater.from(context),this)

    init {
        background = context.getDrawable(R.drawable.bg_basket_white)
    }

    fun setGreyIcon(filter: PorterDuffColorFilter) {
        views.imageView.apply {
            // The filter goes on the drawable held now, so a drawable assigned later will not
            // carry it.
            drawable.colorFilter = filter
        }
    }
}
