package app.ui.view

import android.view.View

/** Runs the dismiss callback on a tap (the bottom sheet's outside area). */
class DismissClickListener(private val onDismiss: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onDismiss()
    }
}
