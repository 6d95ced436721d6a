/*
 * A text row for an order item. An OrderMessageFormatter handles its link actions, and the three
 * setters store the caller's lambdas as that formatter's onTextClick, onResize and onLinkClick
 * callbacks.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding2.EllipsizeTextBinding
import ui.text.links.NoSelectLinkMovementMethod
import app.ui.notification.OrderMessageFormatter
import app.ui.notification.TouchAreaExpander

class MainOrderItemView(
        context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val actionHandler = OrderMessageFormatter(context)
    private val binding = EllipsizeTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.textView.apply {
            // Lets links in the text receive taps through NoSelectLinkMovementMethod.
            movementMethod = NoSelectLinkMovementMethod
        }
        // Posted rather than run now, so TouchAreaExpander runs later on the UI thread, after
        // inflation has finished.
        post(TouchAreaExpander(binding))
    }

    fun setPhoneAction(action: (phone: String?) -> Unit) {
        actionHandler.onTextClick = action
    }

    /**
     * Stored as actionHandler.onResize; the formatter decides when it is called.
     */
    fun setAddressAction(action: (amount: Int, orderId: Int,) -> Unit) {
        actionHandler.onResize = action
    }

    fun setTrackingNumberAction(action: (trackingNumber: String?, deliveryCode: String) -> Unit) {
        actionHandler.onLinkClick = action
    }


    companion object {
        const val UNSET = 0
    }
}
