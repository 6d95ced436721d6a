/*
 * Text view that draws one CalendarItem. It shows the item's text. A selected item gets a
 * background chosen by its round type and the selected text style. Any other item gets a white
 * fill and the unselected style.
 */
package calendar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.teldevex.petshop.beldador.R

class CalendarItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * BEGINNING and END use rounded range drawables, while NONE gets only a flat violet colour.
     */
    private fun setBackgroundByRoundType(roundType: RoundType) {
        when (roundType) {
            RoundType.BEGINNING -> {
                background = ContextCompat.getDrawable(context, R.drawable.start_range_calendar_rounded_bg)
            }
            RoundType.END -> {
                background = ContextCompat.getDrawable(context, R.drawable.end_range_calendar_rounded_bg)
            }
            RoundType.NONE -> {
                setBackgroundColor(ContextCompat.getColor(context, R.color.violet_1))
            }
        }
    }

    fun setData(calendarItem: CalendarItem) {
        text = calendarItem.value
        if (calendarItem.isSelected) {
            setBackgroundByRoundType(calendarItem.roundType)
            setTextAppearance(R.style.calendar_item_date_selected)
        } else {
            // Both the background and the style are reset here, so when the view is reused for
            // another item it loses any earlier selected look.
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            setTextAppearance(R.style.calendar_item_date_unselected)
        }
    }
}
