package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** The window-insets calls on a view that keyboard.KeyboardDetector makes (androidx ViewCompat). */
object InsetsViews {
    object ListenerSupport {
        fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    object RequestSupport {
        fun requestInsets(view: View) = ViewCompat.requestApplyInsets(view)
    }
}
