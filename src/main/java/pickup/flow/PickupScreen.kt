/*
 * Navigation host fragment that starts at MainTabFragmentFactory(1). It injects itself through
 * OwnerResolver and builds its AppComponent from the AppDependencies instance found in
 * OwnerResolver's cache using TypeMatcher(0).
 */
package pickup.flow

import app.core.NavigationFragment
import app.di6.AppComponent
import app.di6.AppDependencies
import app.lifecycle.OwnerResolver
import appcomponent.Component
import navigation.FragmentScreen
import screen.MainTabFragmentFactory

class PickupScreen : NavigationFragment<AppComponent>() {
    override fun getStartScreen(): FragmentScreen = MainTabFragmentFactory(1)

    override fun injectDependencies() {
        OwnerResolver.resolve(this).inject(this)
    }

    override fun createComponent(): AppComponent {
        // The as cast throws if the object returned by find is not an AppDependencies.
        return AppComponent(Component(), OwnerResolver.cache.find(TypeMatcher(0)) as AppDependencies)
    }
}
