/*
 * A rounded badge with an icon and a text line that shows a discount value and can be switched to
 * a greyed look. setDiscount only replaces the text. setupGreyFilters puts colour filters on the
 * icon and background and changes the text colour, and it clears them again when turned off.
 */
package ru.teldevex.petshop.core_ui.product.badges

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding2.IconTextBinding
import ru.teldevex.petshop.core_ui.R

class DiscountBadgeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * SRC_IN swaps the icon's colour for grey3 but keeps its shape; it is built once and reused on
     * every toggle.
     */
    private val iconGreyFilter = PorterDuffColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)

    private val greyTextColor = resources.getColor(R.color.grey40)

    /**
     * SRC_IN tints the rounded background white, so the badge's default fill goes away while its
     * shape stays.
     */
    private val backgroundGreyFilter =
        PorterDuffColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

    init {
        setBackgroundDrawable(context.getDrawable(R.drawable.rounded_light_green2_radius10))
    }

    fun setDiscount(value: String) {
        binding.textView.text = value
    }

    fun setupGreyFilters(isGrey: Boolean) {
        if (isGrey) {
            binding.imageView.colorFilter = iconGreyFilter
            binding.textView.setTextColor(greyTextColor)
            background.colorFilter = backgroundGreyFilter
        } else {
            // Setting the text appearance again undoes the grey text colour, and clearing both
            // filters brings back the original icon and background drawables.
            binding.textView.setTextAppearance(R.style.tv_12)
            binding.imageView.colorFilter = null
            background.colorFilter = null
        }
    }
}
