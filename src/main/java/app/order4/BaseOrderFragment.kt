/*
 * A navigation host fragment whose start screen is the auto-order route, built from the previous
 * screen's id and title found in its arguments. navArgs is read from the bundle on first access,
 * so getStartScreen needs the arguments to be set by then. createComponent looks up the app
 * component in OwnerResolver's cache with ComponentTypeFilter and wraps it in the fragment's
 * component, and injectDependencies resolves the owner for this fragment and injects into it.
 */
package app.order4

import androidx.fragment.app.Fragment
import app.base.viewmodel.StringResources
import app.core.LazyProperty
import app.core.NavigationFragment
import app.di7.AppComponent
import app.di7.AutoOrderFragmentComponent
import app.factory.screens.BaseOrderNavArgs
import app.lifecycle.OwnerResolver
import app.modules.Component
import app.navigation.FragmentScreen
import app.screens.AutoOrderScreenRoute
import kotlin.reflect.KProperty

class BaseOrderFragment : NavigationFragment() {

    // Navigation arguments are stored in the fragment bundle under "INIT_ARGS".
    private val navArgs: BaseOrderNavArgs by LazyProperty { thisRef: Fragment, _: KProperty<*> ->
        val initArgs = thisRef.arguments?.get("INIT_ARGS")
        // A value of another type fails here with an explicit message; a missing value passes this
        // check and fails at the cast below.
        if (initArgs != null && initArgs !is BaseOrderNavArgs) {
            throw ClassCastException("Property for INIT_ARGS has different class type")
        }
        initArgs as BaseOrderNavArgs
    }

    override fun getStartScreen(): FragmentScreen {
        val previousScreenId = navArgs.previousScreenId
        val title = navArgs.previousScreenTitle
        return AutoOrderScreenRoute(previousScreenId = previousScreenId, previousScreenTitle = title)
    }

    override fun injectDependencies() {
        OwnerResolver.resolve(this).inject(this)
    }

    override fun createComponent(): Any {
        val appComponent: AppComponent = OwnerResolver.cache.find(ComponentTypeFilter())
        return AutoOrderFragmentComponent(StringResources(), Component(), appComponent)
    }

    companion object
}
