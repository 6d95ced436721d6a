package app.autoorder2.timeline

import android.view.View

/** A timeline row's card click: hands the row's order to the delegate's click handler, if one is set. */
class AutoOrderClickListener(
    private val delegate: AutoOrderItemDelegate,
    private val item: AutoOrderTimeline,
) : View.OnClickListener {

    override fun onClick(v: View) {
        delegate.onPositionClick?.invoke(item.autoOrder)
    }
}
