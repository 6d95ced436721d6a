/*
 * Shows an order-form row with an icon, a title, a subtitle and an arrow. The title and
 * placeholder icon are read from XML attributes once and kept, so resetTitle and loadIcon can
 * restore them after setTitle or the icon setters replace them. Icons come from a URL, a resource
 * or a drawable through Coil, or as a tinted subway drawable. The error state tints whatever icon
 * is showing.
 */
package ru.teldevex.petshop.beldador.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import databinding.LayoutOrderFormSelectorBinding
import ui.layout.util.dpToPx
import ru.teldevex.petshop.R
import app.ui.view.setTextOrHide

internal class OrderFormSelectorView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = LayoutOrderFormSelectorBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * These are kept after init because they are the values restored later, not only the first
     * ones shown.
     */
    private val title: String?
    private val placeholderIcon: Drawable?

    init {
        // Index 0 is the title and index 1 is the placeholder icon. The array is recycled at the
        // end of init, so it must be read before that.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OrderFormSelectorView, 0, 0)
        title = attributes.getString(0)
        placeholderIcon = attributes.getDrawable(1)
        binding.titleText.text = title

        loadIcon()

        // The horizontal padding is kept, and the top and bottom padding are forced to 16dp.
        setPadding(paddingLeft, 16.dpToPx, paddingRight, 16.dpToPx)
        attributes.recycle()
    }

    fun loadIcon() {
        binding.icon.load(placeholderIcon)
    }

    // Shows the title from the attributes again (the placeholder of an empty selection).
    fun resetTitle() {
        binding.titleText.setTextOrHide(title)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleText.setTextOrHide(title)
    }

    fun setSubTitle(subtitle: CharSequence?) {
        binding.subtitleText.setTextOrHide(subtitle)
    }

    fun setErrorState(isError: Boolean) {
        when (isError) {
            true -> {
                // The color filter stays on the ImageView across later icon changes until
                // setErrorState(false) clears it.
                binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.errorAction))
            }
            false -> {
                binding.icon.clearColorFilter()
            }
        }
    }

    fun setMetroIcon(subwayColor: Int) {
        // This tints the drawable itself, unlike the error state, which filters the view.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_location_subway_18)?.apply {
            setTint(subwayColor)
        }
        binding.icon.setImageDrawable(drawable)
    }

    fun setUrlIcon(url: String) {
        // Coil loads the URL asynchronously, so the icon can change after this call returns.
        binding.icon.load(url)
    }

    fun setResIcon(@DrawableRes placeholderIcon: Int) {
        binding.icon.load(ContextCompat.getDrawable(context, placeholderIcon))
    }

    fun setVisibleArrowIcon(visible: Boolean) {
        binding.arrowIcon.isVisible = visible
    }
}
