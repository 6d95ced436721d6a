package ru.teldevex.petshop.beldador.presentation.view.delivery

import android.content.Context
import android.util.AttributeSet
import checkout.model.DeliveryDate
import dateutils.isToday
import dateutils.isTomorrow
import app.orders.DateHeaderView
import ru.teldevex.petshop.beldador.R
// left out (declared nowhere: viewactions.doInClick): import viewactions.doInClick

class OrderDeliveryDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : DateHeaderView(context, attrs, 0) {

    /**
     * Transparent background lets the parent's background show through.
     */
    init {
        setBackgroundColor(context.getColor(android.R.color.transparent))
        // left out (declared nowhere: viewactions.doInClick; setDeliveryTab is not in its base DateHeaderView): doInClick {
        // left out:     setDeliveryTab(it)
        // left out: }
    }

    /**
     * Today and tomorrow get relative lowercase labels; any other date falls back to the base
     * formatting.
     */
    override fun formatShortDay(date: DeliveryDate): String = when {
        date.isToday -> resources.getString(R.string.today).lowercase()
        date.isTomorrow -> resources.getString(R.string.tomorrow).lowercase()
        else -> super.formatShortDay(date)
    }
}
