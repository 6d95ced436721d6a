/*
 * A tappable row with a title, an optional selected value and an icon, styled by one of three
 * SelectionDataType presets. bind must run first: it stores the type that setSelectionText reads,
 * sets the click handler and background, then fills the text. setAvailableState separately enables
 * or disables the row and tints the title and icon to match.
 */
package ru.teldevex.petshop.beldador.presentation.view.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cartbinding.SelectDataBinding
import ru.teldevex.petshop.beldador.R
import app.ui.view.setTextOrHide
import kotlin.properties.Delegates

class SelectDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    val binding = SelectDataBinding.inflate(LayoutInflater.from(context) , this)

    /**
     * Reading this before bind assigns it throws IllegalStateException, so setSelectionText must
     * not be called before bind.
     */
    private var viewType: SelectionDataType by Delegates.notNull()

    fun bind(type: SelectionDataType, selectionText: String?, onClick: () -> Unit) {
        viewType = type
        binding.root.setOnClickListener { onClick() }
        binding.root.background = ContextCompat.getDrawable(context, type.backgroundRes)
        setSelectionText(selectionText)
    }

    fun setAvailableState(available: Boolean) {
        with(binding) {
            root.isEnabled = available
            val color = ContextCompat.getColor(context, if (available) R.color.secondary else R.color.low_emphasis)
            title.setTextColor(color)
            icon.setColorFilter(color)
        }
    }

    fun setSelectionText(selectionText: String?) {
        with(binding) {
            selectedText.setTextOrHide(selectionText)
            // Non-null text picks selectedTextRes and null picks the example text in emptyTextRes;
            // for TIME, setting a value switches the title to cart_delivery_time.
            title.text = resources.getString(
                if (selectionText != null) viewType.selectedTextRes else viewType.emptyTextRes
            )
        }
    }

    /**
     * TIME and PERIOD_TIME share the selected title but differ in example text and background.
     */
    enum class SelectionDataType(
        @StringRes internal val emptyTextRes: Int,
        @StringRes internal val selectedTextRes: Int,
        @DrawableRes internal val backgroundRes: Int,
    ) {
        TIME(
            R.string.cart_delivery_time_example,
            R.string.cart_delivery_time,
            R.drawable.plate_bg_border
        ),
        PERIOD_TIME(
            R.string.cart_delivery_period_time_example,
            R.string.cart_delivery_time,
            R.drawable.plate_bg_hint
        ),
        REPEAT(
            R.string.every_day_example,
            R.string.cart_delivery_repeat,
            R.drawable.plate_bg_hint
        )
    }
}
