package navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.messaging.PacketSink

/**
 * Sets the navigator on the holder while its owner is resumed and removes it on pause, so commands
 * sent in between wait in the holder.
 */
class NavigatorLifecycleObserver(
    private val navigatorHolder: NavigatorHolder,
    private val navigator: PacketSink,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause(owner: LifecycleOwner) {
        navigatorHolder.removeNavigator()
    }
}
