package app.common.checks

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import keyboard.KeyboardDetector

/**
 * Base of the app's activity: holds the keyboard detector that fragments bind their keyboard
 * listeners to, and lets fragments listen to back presses.
 */
abstract class BaseActivity : AppCompatActivity(), BackPressHost {

    /**
     * Set by the activity in onCreate; fragments started from another activity find it null.
     */
    var keyboardDetector: KeyboardDetector? = null

    /**
     * The listener added last is asked first, as OnBackPressedDispatcher does.
     */
    fun addOnBackPressedListener(listener: OnBackPressedCallback) {
        onBackPressedDispatcher.addCallback(this, listener)
    }

    fun removeOnBackPressedListener(listener: OnBackPressedCallback) {
        listener.remove()
    }
}
