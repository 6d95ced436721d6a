package app.ui.view

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/** A hint icon at the end of the text (a filter's title that has a description). */
fun TextView.enableHint(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

/** The hint icon that [enableHint] set, or null. */
val TextView.hintDrawable: Drawable?
    get() = compoundDrawablesRelative[2]

/** A touch released on the hint icon of [textView] calls [action] with the view; other touches go on as usual. */
class TooltipTouchListener(
    private val textView: TextView,
    private val action: (View) -> Unit,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val drawable = textView.hintDrawable ?: return false
        val onIcon = event.x >= textView.width - textView.paddingEnd - drawable.bounds.width()
        if (onIcon && event.action == MotionEvent.ACTION_UP) {
            action(textView)
            return true
        }
        return onIcon
    }
}
