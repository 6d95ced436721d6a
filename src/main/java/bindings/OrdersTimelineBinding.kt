package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView

/**
 * the views of OrdersTimelineLayout (layout orders_timeline), in its constructor's order (icon, content
 * group, status text, timeline), named as OrdersTimelineDelegate reads them.
 */
class OrdersTimelineBinding(
    val arrowIcon: ImageView,
    val showMoreGroup: Group,
    val showMoreText: TextView,
    val timeline: OrdersTimelineView,
)
