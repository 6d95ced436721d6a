package period

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarField

/**
 * The delivery period sheet's period types (days of the week / days of the month): one radio row a type
 * (PeriodTypeDelegate); a tapped row's type goes to the listener of the last setPeriodTypes.
 */
class PeriodTypesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    internal fun setPeriodTypes(items: List<PeriodTypeItem>, onItemClick: (CalendarField) -> Unit) {
        adapter = PeriodTypeAdapter(PeriodTypeItemDiffCallback()).apply {
            addDelegate(PeriodTypeDelegate(onItemClick))
            submitList(items)
        }
    }
}
