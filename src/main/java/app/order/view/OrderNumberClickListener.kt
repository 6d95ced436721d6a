package app.order.view

import android.view.View

/** The order number's click (OrderInfoView.setOrderNumberClickAction): hands the view's number on to [clickAction]. */
class OrderNumberClickListener(private val clickAction: (String) -> Unit, private val view: OrderInfoView) : View.OnClickListener {
    override fun onClick(v: View) = clickAction(view.findViewById<android.widget.TextView>(ru.teldevex.petshop.R.id.subtitle_text).text.toString())
}
