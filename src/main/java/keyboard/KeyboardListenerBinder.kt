/*
 * Limits a fragment's keyboard listeners to its started state. On start they join the host
 * activity's KeyboardDetector callback lists, and on stop the same instances are removed, so
 * nothing fires while the fragment is stopped. It acts only once added as an observer of a
 * lifecycle.
 */
package keyboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.checks.BaseActivity

class KeyboardListenerBinder(
    fragment: Fragment,
    private val heightListener: ((Int) -> Unit)? = null,
    private val hideListener: (() -> Unit)? = null,
) : LifecycleObserver {

    /**
     * Resolved at construction. A detached fragment makes requireActivity throw, and an activity
     * that is not a BaseActivity makes error throw IllegalStateException.
     */
    private val detector = (fragment.requireActivity() as? BaseActivity)?.keyboardDetector
        ?: error("Fragment must be launched from BaseActivity")

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun addListener() {
        heightListener?.let { detector.heightCallbacks.add(it) }
        hideListener?.let { detector.hideCallbacks.add(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun removeListener() {
        heightListener?.let { detector.heightCallbacks.remove(it) }
        hideListener?.let { detector.hideCallbacks.remove(it) }
    }
}
