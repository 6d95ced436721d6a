/*
 * Renders PeriodTypeItem rows as a radio button with a label for each calendar field. It claims
 * positions holding a PeriodTypeItem, inflates period_type and binds the label, checked state and
 * text style. Radio clicks report the row's field through onItemClick. The delegate never changes
 * the selection itself, so callers must submit items with updated isSelected.
 */
package period

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.calendar.CalendarField
import period.databinding.PeriodTypeBinding

internal class PeriodTypeDelegate(val onItemClick: (CalendarField) -> Unit) :
    AdapterDelegate<PeriodTypeDelegate.PeriodTypeViewHolder, PeriodTypeItem>() {

    /**
     * Matches on the item's class alone; viewType is ignored.
     */
    override fun isForViewType(position: Int, viewType: Int, items: List<Any>) = items[position] is PeriodTypeItem

    /**
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: RecyclerView) =
        PeriodTypeViewHolder(
            PeriodTypeBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.period_type,
                    parent,
                    false
                )
            ),
            parent.context
        )

    override fun onBindViewHolder(
        holder: PeriodTypeViewHolder,
        item: PeriodTypeItem,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bind(item)
    }

    inner class PeriodTypeViewHolder(
        val binding: PeriodTypeBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeriodTypeItem) {
            // Written as an expression with no else branch, this compiles only while these two are
            // all the CalendarField values.
            binding.label.text = when (item.type) {
                CalendarField.DAY_OF_WEEK -> context.getString(R.string.calendar_field_text_week)
                CalendarField.DAYS_IN_MONTH -> context.getString(R.string.calendar_field_text_month)
            }
            binding.radioButton.apply { isChecked = item.isSelected }
            // The selected row uses text_default and the others use text_readable_default.
            binding.label.setTextAppearance(if (item.isSelected) R.style.text_default else R.style.text_readable_default)
            // Listeners are reset on each bind so that they capture the current item.
            binding.radioButton.setOnClickListener(PeriodClickListener(this@PeriodTypeDelegate, 0, item))
            binding.root.setOnClickListener(ActionClickListener(this@PeriodTypeDelegate, item))
        }
    }

}
