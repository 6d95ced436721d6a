/*
 * Order list navigation host: createComponent derives its CartComponent from the resolved
 * application component, and injectDependencies injects the fragment through OwnerResolver.
 */
package app.navigation4

import app.base.viewmodel.StringResources
import app.core.NavigationFragment
import app.di5.ApplicationComponentImpl as AppComponent
import app.lifecycle.OwnerResolver
import app.navigation.fragments.ScreenFragmentFactory
import core.Component
import screens.FragmentScreen

class OrderListFragment : NavigationFragment<app.di8.CartComponent>() {

    override fun getStartScreen(): FragmentScreen =
        ScreenFragmentFactory(1)

    override fun injectDependencies() {
        val component = OwnerResolver.injector(this)
        component.inject(this)
    }

    override fun createComponent(): app.di8.CartComponent {
        // OrderTypeFilter(0) accepts only the application component type, which this cast then
        // expects.
        val appC = OwnerResolver.resolve(OrderTypeFilter(0)) as AppComponent
        return appC.cartComponent()
    }
}
