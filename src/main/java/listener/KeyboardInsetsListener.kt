package listener

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import insets.WindowInsetsState
import keyboard.KeyboardDetector

/**
 * The decor view's insets listener while the detector runs: tells the detector whether the keyboard
 * is shown and the insets; the insets are passed on unchanged.
 */
class KeyboardInsetsListener(private val detector: KeyboardDetector) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        detector.insetsListener(insets.isVisible(WindowInsetsCompat.Type.ime()), WindowInsetsState(insets))
        return insets
    }
}
