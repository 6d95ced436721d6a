/*
 * Touch callback that records where a gesture starts and, on each move, lets the swipe angle
 * decide whether the RecyclerView's parent may intercept it. startX and startY are shared Refs, so
 * ACTION_DOWN must arrive first for the differences to mean anything.
 */
package app.ui.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.atan2

class TouchAngleListener(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val recyclerView: RecyclerView,
    private val angleRange: IntRange,
    private val onSwipe: () -> Unit,
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.x
                startY.element = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val diffX = event.x - startX.element
                val diffY = event.y - startY.element
                // Swipe angle in degrees, measured from the vertical axis
                val angle = abs(atan2(diffX.toDouble(), diffY.toDouble()) * 57.29577951308232).toInt()
                // Inside angleRange the parent may not intercept, so the list keeps the gesture;
                // onSwipe runs on every move either way.
                recyclerView.parent.requestDisallowInterceptTouchEvent(
                    angle <= angleRange.last && angle >= angleRange.first
                )
                onSwipe()
            }
            else -> {}
        }
    }
}
