/*
 * Defines one delivery-type option button. Its title comes from an XML attribute once at
 * construction. bindState then maps a DeliveryTypeButtonState to title and subtitle colors, a
 * background, the subtitle, the button's visibility and the tooltip icon. A click on the icon
 * reports the state from the latest bind.
 */
package ru.teldevex.petshop.beldador.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import databinding.LayoutDeliveryTypeButtonBinding
import app.order3.DeliveryTypeButtonState
import app.cart.layout.DeliveryTypeClickListener
import checkout.model.OrderBlocker
import ru.teldevex.petshop.R

internal class DeliveryTypeButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding = LayoutDeliveryTypeButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Index 0 of the styleable is the title. withStyledAttributes recycles the array after
        // this block.
        context.withStyledAttributes(attrs, R.styleable.DeliveryTypeButton) {
            binding.titleText.text = getString(0)
        }
    }

    fun bindState(tooltipClickAction: (List<OrderBlocker>?, View) -> Unit, state: DeliveryTypeButtonState) {
        binding.run {
            val isSelected = state.isSelected
            val isAvailable = state.isAvailable
            // Selection is checked first, so a button that is both selected and unavailable still
            // gets the selected look. The Triple holds the title color, the subtitle color and the
            // background drawable, in that order.
            val colors = when {
                isSelected -> Triple(R.color.secondaryTextBlack, R.color.primaryAction, R.drawable.delivery_type_button_selected_background)
                isAvailable -> Triple(R.color.primaryText, R.color.primaryAction, R.drawable.delivery_type_button_active_background)
                else -> Triple(R.color.secondaryText, R.color.secondaryText, R.drawable.delivery_type_button_deactivated_background)
            }
            applyColors(colors.first, colors.second, colors.third)

            // For an available button the tooltip action is called at once with null blockers.
            if (isAvailable) {
                tooltipClickAction.invoke(null, tooltipIcon)
            }
            // The icon appears only when the option is unavailable and has at least one blocker.
            // An unavailable state with null or empty blockers hides it.
            tooltipIcon.isVisible = !isAvailable && !(state.blockers.isNullOrEmpty())
            subtitleText.text = state.subtitleText
            // An invisible state hides the whole button, not only its content.
            this@DeliveryTypeButton.isVisible = state.isVisible
            // The listener is rebuilt on every bind, so a click always passes the state from the
            // most recent bindState call.
            tooltipIcon.setOnClickListener(DeliveryTypeClickListener(tooltipClickAction, state))
        }
    }

    companion object {
        val defaultValue = 0
    }

    /**
     * The arguments are resource ids, resolved here; the background replaces the root's current
     * one.
     */
    private fun applyColors(titleColor: Int, subTitleColor: Int, background: Int) {
        binding.run {
            titleText.setTextColor(
                context.getColor(titleColor)
            )
            subtitleText.setTextColor(
                context.getColor(subTitleColor)
            )
            root.setBackgroundResource(background)
        }
    }
}
