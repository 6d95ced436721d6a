/*
 * Installs a composition inside a ComposeHostView and returns its wrapper. The first call from any
 * thread starts a snapshot apply loop on the main context and registers a ChannelNotifier
 * observer. Each call reuses or creates the a_2 child view, reuses the k_2 wrapper cached in the
 * view's tag or builds one, passes in the new content, and aligns the view's coroutine context
 * with the parent's.
 */
package app.compose.platform

import android.view.ViewGroup
import app.callbacks.ChannelNotifier
import app.node.NodeApplier
import app.runtime.Composition
import app.runtime.CompositionParent
import app.runtime.internal.ComposableBlock
import app.snapshot.SnapshotRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object ComposeViewFactory {
    @JvmField
    val WRAP_CONTENT_LAYOUT_PARAMS = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    fun getOrCreateComposeView(
        parent: ComposeHostView,
        parentContext: CompositionParent,
        content: ComposableBlock
    ): androidx.compose.ui.platform.k_2 {
        // One-time registration of the snapshot observer that feeds the apply loop
        if (SnapshotStartGuard.started.compareAndSet(false, true)) {
            // A buffer of one; the same channel links the observer to the apply loop.
            val channel = Channel<Unit>(1)
            CoroutineScope(UiContexts.main.value as CoroutineContext).launch(block = SnapshotApplyLoop(channel))
            val observer = ChannelNotifier(2, channel)
            // The observer list is read, extended and written back under the registry lock so a
            // concurrent update cannot lose an entry.
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.observers = SnapshotRegistry.observers.plus(observer)
            }
            SnapshotRegistry.refresh()
        }

        var composeView: androidx.compose.ui.platform.a_2?
        if (parent.childCount > 0) {
            composeView = parent.getChildAt(0) as? androidx.compose.ui.platform.a_2
        } else {
            parent.removeAllViews()
            composeView = null
        }
        if (composeView == null) {
            composeView = androidx.compose.ui.platform.a_2(parent.context, parentContext.coroutineContext())
            parent.addView(composeView.view, WRAP_CONTENT_LAYOUT_PARAMS)
        }

        val composition = Composition(parentContext, NodeApplier(composeView.root))
        // The tag caches the wrapper on the view, so a later call for the same view reuses it and
        // only receives the new content.
        var wrapped = composeView.view.getTag(2131297487) as? androidx.compose.ui.platform.k_2
        if (wrapped == null) {
            wrapped = androidx.compose.ui.platform.k_2(composeView, composition)
            composeView.view.setTag(2131297487, wrapped)
        }
        wrapped.e(content)
        // Assigned only when the parent's context differs, so a repeated call with the same parent
        // leaves the view's context untouched.
        if (composeView.coroutineContext != parentContext.coroutineContext()) {
            composeView.coroutineContext = parentContext.coroutineContext()
        }
        return wrapped
    }
}
