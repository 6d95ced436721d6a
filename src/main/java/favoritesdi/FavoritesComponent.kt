package favoritesdi

import app.base.viewmodel.StringResources
import app.favorites.coroutines.FavoritesNavArgs
import app.placemark.ContextStringProvider
import ru.midabex.app.feature_favorites.screen.FavoritesFragment
import ru.midabex.app.feature_favorites.screen.FavoritesViewModel

/**
 * The favorites screen's component (FavoritesFragment.compute builds it from the root's FavoritesDependencies): it
 * injects the fragment's view-model factory, which makes FavoritesViewModel from the nav args and the root's parts.
 */
class FavoritesComponent(
    private val stringResources: StringResources,
    private val dependencies: FavoritesDependencies,
) : FavoritesInjector {

    override fun inject(fragment: FavoritesFragment) {
        fragment.factory = object : FavoritesViewModel.Factory {
            override fun create(args: FavoritesNavArgs) = FavoritesViewModel(args, dependencies.screenDependencies(),
                dependencies.favoritesInteractors(), dependencies.favoritesCallbacks(),
                dependencies.updateProductFavoriteStateAction(), ContextStringProvider(fragment.requireContext().applicationContext))
        }
    }
}
