package app.ui.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The soft keyboard as a fragment's screens meet it: hiding it, and hearing when it goes away.
 */
object KeyboardHelper {

    /** Hides the keyboard shown for the fragment's view, if any. */
    fun hide(fragment: Fragment) {
        fragment.view?.hideKeyboard()
    }

    /** Runs [onHidden] each time the keyboard goes away while the fragment's view is shown. */
    fun observe(fragment: Fragment, onHidden: () -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(fragment.requireView()) { _, insets ->
            if (!insets.isVisible(WindowInsetsCompat.Type.ime())) onHidden()
            insets
        }
    }
}

/**
 * A single tap on the list hides the keyboard; the tap still goes on to the rows.
 */
fun RecyclerView.setOnSingleTapListener() {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            hideKeyboard()
            return false
        }
    })
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            detector.onTouchEvent(e)
            return false
        }
    })
}
