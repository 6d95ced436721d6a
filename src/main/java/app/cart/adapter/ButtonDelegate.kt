/*
 * Shows a cart row of type SelectAllItem as a full-width BaseButton labelled with the checkout
 * string. The view holder styles the button once when it is created, and each bind only copies the
 * item's loading flag and attaches the delegate's onClick. isForViewType picks this delegate for
 * SelectAllItem rows only.
 */
package app.cart.adapter

import app.mapping.setClickAction
import app.ui.view.setLayoutParamsWithMargins
import app.R
import app.core.getString2 as getString
import ui.layout.util.dp
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import ru.teldevex.petshop.core_ui.BaseButton

class ButtonDelegate(
    private val onClick: () -> Unit
) : AdapterDelegate<ButtonDelegate.ButtonViewHolder, CartListItem.SelectAllItem>() {

    override fun onCreateViewHolder(parent: RecyclerView): ButtonViewHolder {
        return ButtonViewHolder(BaseButton(parent.context))
    }

    override fun isForViewType(item: Any) = item is CartListItem.SelectAllItem

    override fun onBindViewHolder(holder: ButtonViewHolder, item: CartListItem.SelectAllItem, payloads: List<Any>) {
        with(holder.button) {
            // While loading, the button is also disabled, so taps do nothing until a later bind
            // sees isLoading false.
            loading = item.isLoading
            isEnabled = !item.isLoading

            setClickAction(onClick)
        }
    }

    inner class ButtonViewHolder(val button: BaseButton) : RecyclerView.ViewHolder(button) {

        init {
            button.setLayoutParamsWithMargins(16.dp, 16.dp, 16.dp, 42.dp)

            button.setText(getString(R.string.cart_screen_checkout))

            val textColor = ContextCompat.getColor(button.context, R.color.white)
            val endColor = ContextCompat.getColor(button.context, R.color.gray_three)

            val begin = ColorDrawable(endColor)
            val corners = FloatArray(8) { 8f }
            val shape = ShapeDrawable(RoundRectShape(corners, null, null))
            with(shape.paint) {
                color = textColor
            }

            // White ripple over a gray_three content layer, masked by a rounded rectangle with 8
            // px radii on every corner, so the ripple stays inside the rounded edges.
            button.foreground = RippleDrawable(ColorStateList.valueOf(textColor), begin, shape)
        }

    }

}
