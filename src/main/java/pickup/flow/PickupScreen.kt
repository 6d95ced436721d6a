package pickup.flow

import app.core.NavigationFragment
import app.di.pickup.AppComponent
import app.di.pickup.AppDependencies
import app.lifecycle.OwnerResolver
import soltatro.Component
import navigation.FragmentScreen
import screen.MainTabFragmentFactory

class PickupScreen : NavigationFragment() {
    override fun getStartScreen(): FragmentScreen = MainTabFragmentFactory(1)

    override fun injectDependencies() {
        // Injection goes through whatever owner the resolver finds for this fragment.
        OwnerResolver.resolve(this).injectDeliveryScreen(this)
    }

    override fun createComponent(): AppComponent {
        // The cast throws if the cached entry found for kind 0 is not an AppDependencies.
        return AppComponent(Component(), OwnerResolver.cache.find(TypeMatcher(0)) as AppDependencies)
    }
}
