/*
 * A navigation fragment that opens on MoreScreenProvider and gets its fields injected through
 * OwnerResolver. In compute it builds a MoreComponent from fresh StringResources and Component
 * instances plus MoreDependencies taken from OwnerResolver's cache.
 */
package feature.info.presenter

import app.base.viewmodel.StringResources
import app.core.NavigationFragment
import app.lifecycle.OwnerResolver
import app.more2.MoreComponent
import app.more2.MoreDependencies
import app.morescreen.MoreScreenProvider
import chat.InstanceOfPredicate
import soltatro.Component
import screens.FragmentScreen

class InfoViewModel : NavigationFragment() {

    override fun getStartScreen(): FragmentScreen {
        return MoreScreenProvider()
    }

    override fun injectDependencies() {
        OwnerResolver.resolve(this).inject(this)
    }

    override fun compute(): Any {
        // The as-cast throws if the cached entry is missing or is of another type.
        val provider = OwnerResolver.cache.get(InstanceOfPredicate(1)) as MoreDependencies
        val resources = StringResources()
        val navigationDependencies = Component()

        return MoreComponent(resources, navigationDependencies, provider)
    }
}
