/*
 * Calls the callback when the back key is released and returns false, so the key stays unconsumed
 * and the dialog can still handle it.
 */
package app.ui.view

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(
    private val callback: () -> Unit,
) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            callback()
        }
        return false
    }
}
