package app.core

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Calls [onSwipe] when the user flings the view it is set on, in any direction. The
 * GestureDetector takes the touch slop and the minimum fling velocity from the platform's
 * ViewConfiguration: a slower or shorter move is no swipe.
 */
class SwipeListener(
    context: Context,
    private val onSwipe: () -> Any?,
) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // A gesture is only followed when its down event is taken.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            onSwipe()
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
