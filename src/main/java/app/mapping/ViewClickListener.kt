package app.mapping

import android.view.View

/**
 * Click listener behind [ViewClickExtensions.setClickAction]: kind 0 runs the action on every click.
 */
class ViewClickListener(
    private val view: View,
    private val kind: Int,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}

/** Top-level form of [ViewClickExtensions.setClickAction], as the views import it. */
fun View.setClickAction(action: () -> Unit) = with(ViewClickExtensions) { setClickAction(action) }
