package keyboard

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** Calls [onShown] / [onHidden] when the keyboard opens / closes over the fragment's view (declared nowhere; written from StoresFragment). */
fun observeKeyboardVisibility(fragment: Fragment, onShown: () -> Unit, onHidden: () -> Unit) {
    var shown: Boolean? = null
    ViewCompat.setOnApplyWindowInsetsListener(fragment.requireView()) { _, insets ->
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible != shown) {
            shown = visible
            if (visible) onShown() else onHidden()
        }
        insets
    }
}
