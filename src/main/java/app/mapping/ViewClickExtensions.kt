/*
 * Sets a view's click listener to a ViewClickListener that wraps the given action.
 */
package app.mapping

import android.view.View

object ViewClickExtensions {

    fun View.setClickAction(action: () -> Unit) {
        setOnClickListener(ViewClickListener(this, 0, action))
    }
}
