package favoritesdi

import ru.midabex.app.feature_favorites.screen.FavoritesFragment

/** Hands the favorites screen its view-model factory (FavoritesFragment.onAttach). */
interface FavoritesInjector {
    fun inject(fragment: FavoritesFragment)
}
