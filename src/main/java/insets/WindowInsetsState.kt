package insets

import androidx.core.view.WindowInsetsCompat

/** The window insets as the keyboard detector reads them: the keyboard's (IME) height at the bottom. */
class WindowInsetsState(private val insets: WindowInsetsCompat) {
    fun imeHeight(): Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
}
