/*
 * Shows a delivery date as a lowercased day-and-month label and a short weekday inside a
 * ConstraintLayout. The three-argument constructor inflates the layout, collects three child views
 * into a binding and throws if any of them is absent; the two-argument constructor passes a zero
 * style to it. setOrderDate formats the date through DateFormatter and writes both texts through
 * that binding, and subclasses may override formatShortDay to change the weekday text.
 */
package app.orders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.DateFormatter
import app.ui.view.DateFormatStyle
import app.view.binding2.DateHeaderBinding
import dates.DeliveryDate
import views.ViewFinder
import java.util.Locale

abstract class DateHeaderView : ConstraintLayout {

    public val binding: DateHeaderBinding

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public open fun formatShortDay(date: DeliveryDate): String {
        return DateFormatter.format(date, DateFormatStyle.SHORT_DAY)
    }

    public fun setOrderDate(date: DeliveryDate) {
        // The kept text ends four characters past the first space: for "21 August" the space is at
        // index 2, so the end index is 6 and "21 Aug" remains.
        val monthWithDay = DateFormatter.format(date, DateFormatStyle.SHORT_MONTH_WITH_DAY)
        // Keep the day and the first three letters of the month
        val monthWithDayValue = monthWithDay.substring(0, monthWithDay.indexOf(" ", 0, false) + 4)
        val dayValue = formatShortDay(date)
        val monthValue = monthWithDayValue.lowercase(Locale.ROOT)
        binding.tvMonths.setText(monthValue)
        binding.tvDayOfWeeks.setText(dayValue)
    }

    /**
     * The views are checked in order and the first missing one is named in the exception, so
     * binding is assigned only when all three exist.
     */
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(2131493183, this)
        val tvDayOfWeeks = ViewFinder.findChildView(this, 2131296594) as TextView?
        if (tvDayOfWeeks != null) {
            val tvMonths = ViewFinder.findChildView(this, 2131296914) as TextView?
            if (tvMonths != null) {
                val viewSeparator: View? = ViewFinder.findChildView(this, 2131297335)
                if (viewSeparator != null) {
                    binding = DateHeaderBinding(this, tvDayOfWeeks, tvMonths, viewSeparator)
                } else {
                    val resourceName = resources.getResourceName(2131297335)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            } else {
                val resourceName2 = resources.getResourceName(2131296914)
                throw NullPointerException("Missing required view with ID: " + resourceName2)
            }
        } else {
            val resourceName3 = resources.getResourceName(2131296594)
            throw NullPointerException("Missing required view with ID: " + resourceName3)
        }
    }
}
