/*
 * Builds a timeline card: it inflates its layout into itself, checks its expected children, keeps
 * four of them in a binding, then colours the background and tints the icon. The styling must run
 * after inflation and lookup, because it acts on this view and on the icon that was found.
 */
package app.cart.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import bindings.OrdersTimelineBinding
import compat.ResourceCompat.ColorCompat
import ru.teldevex.petshop.core_ui.tilmeline.OrdersTimelineView
import views.ViewFinder
import app.R

class OrdersTimelineLayout(
    context: Context,
) : ConstraintLayout(context, null, 0, 0) {

    /**
     * Assigned once in init from the four looked-up children.
     */
    val binding: OrdersTimelineBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.orders_timeline, this)
        val icon = requireChild<ImageView>(R.id.icon)
        val group = requireChild<Group>(R.id.content_group)
        val statusText = requireChild<TextView>(R.id.status_text)
        val timeline = requireChild<OrdersTimelineView>(R.id.timeline)
        // The title is only checked for presence, not kept.
        requireChild<TextView>(R.id.timeline_title)
        binding = OrdersTimelineBinding(icon, group, statusText, timeline)
        // Both colours are resolved from the context's resources once, at construction.
        setBackgroundColor(ColorCompat.getColor(context, R.color.cardToppedBackground))
        icon.setColorFilter(context.getColor(R.color.cardToppedTextColor))
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private inline fun <reified T : View> requireChild(id: Int): T {
        // A null result turns into the exception below, while a view of a different type fails the
        // cast instead.
        return ViewFinder.findChildView(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
