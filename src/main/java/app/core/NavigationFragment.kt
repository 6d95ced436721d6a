package app.core

import app.messaging.PacketSink
import app.navigation2.BaseNavigationFragment
import crashreport.cache.TypeKeyed

/**
 * Base fragment that navigates inside its own child fragment manager
 * and implements [TypeKeyed].
 *
 * @param TComponent The type of the component used by this fragment
 */
public abstract class NavigationFragment<TComponent> : BaseNavigationFragment<TComponent>(),
    TypeKeyed<TComponent> {
    /**
     * Final so every subclass navigates inside its own child fragment manager, in the booking_host
     * container.
     */
    final override fun createNavigator(): PacketSink = KeyboardHidingNavigator(
        requireActivity(),
        childFragmentManager,
        R.id.booking_host
    )
}
