package ui.viewscope

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// The scope is cached on the view under a resource id tag key
fun View.getViewScope(): CoroutineScope =
    (getTag(2131821620) as? CoroutineScope) ?: ViewCoroutineScope().also {
        // A detached view never fires a detach callback, so its scope is returned already
        // cancelled and is not cached.
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(it)
            setTag(2131821620, it)
        }
        else it.cancel()
    }
