/*
 * A constraint layout that inflates its own layout, checks that each required child view is
 * present, and exposes the arrow icon through a binding. Expanding turns the arrow 180 degrees and
 * collapsing turns it back. The guidelines and text are checked but not kept.
 */
package ru.teldevex.petshop.core_ui.tilmeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import b9.ViewUtils
import ev.ArrowIconBinding
import ru.teldevex.petshop.R

class DeliveryScheduleExpandableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Built during construction, so a layout missing any required view makes the constructor
     * throw.
     */
    val binding = createBinding(context)

    private var expanded = false

    /**
     * Only the arrow's rotation reflects the state: true gives 180 degrees, false gives 0.
     */
    fun setExpanded(value: Boolean) {
        expanded = value
        binding.arrowIcon.rotation = if (expanded) 180f else 0f
    }

    private fun createBinding(context: Context): ArrowIconBinding {
        // Inflating with this as the root attaches the views to this layout, which is why the
        // lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.view_delivery_schedule_expandable_button, this)
        val arrowIcon = ViewUtils.findChildViewById<ImageView>(this, R.id.arrow_icon)
        // Every view of the layout is required; the first missing one is reported
        val missingId = when {
            arrowIcon == null -> R.id.arrow_icon
            ViewUtils.findChildViewById<Guideline>(this, R.id.bottom_border) == null -> R.id.bottom_border
            ViewUtils.findChildViewById<TextView>(this, R.id.delivery_text) == null -> R.id.delivery_text
            ViewUtils.findChildViewById<Guideline>(this, R.id.end_border) == null -> R.id.end_border
            ViewUtils.findChildViewById<Guideline>(this, R.id.start_border) == null -> R.id.start_border
            ViewUtils.findChildViewById<Guideline>(this, R.id.top_border) == null -> R.id.top_border
            else -> return ArrowIconBinding(arrowIcon).apply {
                setBackgroundResource(R.drawable.rounded_bottom_8dp)
                // Tints the arrow with the link text colour.
                arrowIcon.setColorFilter(context.getColor(R.color.global_link_text))
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
}
