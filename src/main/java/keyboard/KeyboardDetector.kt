/*
 * Tracks the software keyboard for one HostActivity through window insets on its decor view. On
 * resume a KeyboardInsetsListener is set and insets are requested; on pause the listener is
 * cleared. Observers register in the public callback lists, which KeyboardListenerBinder fills.
 */
package keyboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import host.HostActivity
import insets.InsetsViews
import listener.KeyboardInsetsListener

class KeyboardDetector(activity: HostActivity) : LifecycleObserver {
	private val decorView = activity.window.decorView

	val hideCallbacks = ArrayList<() -> Unit>()
	val heightCallbacks = ArrayList<(Int) -> Unit>()

	@Suppress("VariableNaming")
	val insetsListener = WindowInsetsHandler(target = this, kind = 0)

	/**
	 * Baseline subtracted from the IME height before the height callbacks run; it starts at -1.
	 */
	var keyboardHeight: Int = -1

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun startDetection() {
		InsetsViews.ListenerSupport.setInsetsListener(decorView, KeyboardInsetsListener(this))
		InsetsViews.RequestSupport.requestInsets(decorView)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun stopDetection() {
		InsetsViews.ListenerSupport.setInsetsListener(decorView, null)
	}

}
