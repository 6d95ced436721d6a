/*
 * Gives a view a main-thread coroutine scope. Detaching the view cancels the scope, clears its
 * cached tag and unregisters the listener.
 */
package ui.viewscope

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    /**
     * SupervisorJob stops one failing child from cancelling the other children.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        // Drop the cached scope from the view's tags
        view.setTag(2131821620, null)
        view.removeOnAttachStateChangeListener(this)
    }
}
