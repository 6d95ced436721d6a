package favoritesdi

import app.base.viewmodel.StringResources
import app.favorites.coroutines.ScreenDependencies
import app.placemark.ContextStringProvider
import inject.InstanceProvider
import ru.midabex.app.feature_favorites.screen.FavoritesFragment
import ru.midabex.app.feature_favorites.screen.FavoritesScreenFactory

/**
 * The favorites screen's component (FavoritesFragment.compute builds it from the root's FavoritesDependencies): it
 * injects the fragment's view-model factory (FavoritesScreenFactory over the root's parts), which makes FavoritesViewModel.
 */
class FavoritesComponent(
    private val stringResources: StringResources,
    private val dependencies: FavoritesDependencies,
) : FavoritesInjector {

    override fun inject(fragment: FavoritesFragment) {
        fragment.factory = FavoritesScreenFactory(ScreenDependencies(InstanceProvider { dependencies.screenDependencies() },
            InstanceProvider { dependencies.favoritesInteractors() }, InstanceProvider { dependencies.favoritesCallbacks() },
            InstanceProvider { dependencies.updateProductFavoriteStateAction() },
            InstanceProvider { ContextStringProvider(fragment.requireContext().applicationContext) }))
    }
}
