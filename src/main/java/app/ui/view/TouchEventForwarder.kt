/*
 * Item touch listener that passes every intercepted event to onTouch, such as a
 * TouchAngleListener. It returns false, so the RecyclerView never claims the gesture for it.
 */
package app.ui.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

public class TouchEventForwarder(
    private val onTouch: (MotionEvent) -> Unit
) : RecyclerView.OnItemTouchListener {

    public override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    public override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    public override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        onTouch(e)
        return false
    }
}
