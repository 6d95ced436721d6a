/*
 * Bottom bar with one of three button states, chosen by the sealed ButtonType, or hidden when
 * given null. setType picks a private state method that sets the title, the icon and the button
 * text, then copies the type's loading flag to the button. setClickAction forwards button clicks
 * to a caller's lambda. withLoading lets callers rebuild the current type with a new loading flag
 * and pass it back to setType.
 */
package ru.teldevex.petshop.feature_order.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import checkout.model.DeliveryDate
import app.format.DayOfWeekConverter
import ru.teldevex.petshop.feature_order.databinding.OrderViewBottomButtonBinding
import ru.teldevex.petshop.R

class BottomButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = OrderViewBottomButtonBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.order_view_bottom_button, this)
    )

    init {
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Each state method sets the visibility of the title and icon itself, because all states share
     * the same views. Null only hides the whole bar.
     */
    fun setType(type: ButtonType?) {
        when (type) {
            is ButtonType.PayUntilDate -> setPayUntilDateState(type)
            is ButtonType.RepeatAutoOrder -> setRepeatAutoOrderState(type)
            is ButtonType.RepeatOrder -> setRepeatOrderState()

            null -> visibility = GONE
        }
        // For null the elvis yields false, so a hidden bar is never left in loading.
        binding.button.loading = type?.isLoading ?: false
    }

    private fun setPayUntilDateState(type: ButtonType.PayUntilDate) {
        visibility = VISIBLE
        binding.titleText.visibility = GONE
        binding.icon.visibility = GONE
        // totalPrice is formatted with an empty second argument and inserted into the pay string,
        // so a price of 500 fills the string's placeholder with the formatted 500.
        val buttonText = context.getString(
            R.string.order_bottom_button_pay,
            DayOfWeekConverter.formatPrice(type.totalPrice, "")
        )
        binding.button.setText(buttonText)
        // Null removes any icon the button has.
        binding.button.setIcon(null)
    }

    private fun setRepeatAutoOrderState(type: ButtonType.RepeatAutoOrder) {
        visibility = VISIBLE
        // A non-null savedAmount shows the title and icon with the formatted amount. Null hides
        // both. This method does not change the button text.
        type.savedAmount?.let {
            binding.titleText.visibility = VISIBLE
            binding.icon.visibility = VISIBLE
            binding.titleText.text = context.getString(R.string.order_bottom_button_price_until, DayOfWeekConverter.formatPrice(it, ""))
        } ?: run {
            binding.titleText.visibility = GONE
            binding.icon.visibility = GONE
        }
    }

    fun setClickAction(clickAction: () -> Unit) {
        // Each call replaces the previous listener. The clicked view is not passed to the lambda.
        binding.button.setOnClickListener { clickAction() }
    }


    private fun setRepeatOrderState() {
        visibility = VISIBLE
        binding.titleText.visibility = GONE
        binding.icon.visibility = GONE
        binding.button.setText(context.getString(R.string.order_bottom_button_cart_add))
    }

    private companion object {
        const val defaultValue = 0
    }

    sealed class ButtonType {
        /**
         * Every subtype overrides this flag, so setType can read it without knowing the concrete
         * type.
         */
        abstract val isLoading: Boolean

        data class PayUntilDate(
            val payUntilDate: DeliveryDate?,
            val totalPrice: Int,
            override val isLoading: Boolean
        ) : ButtonType()

        data class RepeatAutoOrder(
            val savedAmount: Int?,
            override val isLoading: Boolean
        ) : ButtonType()

        data class RepeatOrder(override val isLoading: Boolean = false) : ButtonType()

        // Copy of this type with the given loading flag.
        fun withLoading(isLoading: Boolean): ButtonType = when (this) {
            is PayUntilDate -> PayUntilDate(payUntilDate, totalPrice, isLoading)
            is RepeatAutoOrder -> RepeatAutoOrder(savedAmount, isLoading)
            is RepeatOrder -> RepeatOrder(isLoading)
        }

    }

}
