package favorites

import androidx.fragment.app.Fragment
import app.favorites.coroutines.FavoritesNavArgs
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_favorites.screen.FavoritesFragment

/**
 * Opens the favorites list (FavoritesFragment) with its FavoritesNavArgs under "ARGUMENTS_KEY", the key the fragment
 * reads (the More tab opens it; app.navigation.fragments2.FragmentFactory kind 0 does the same for the profile).
 */
class FavoritesScreen(
    private val navArgs: FavoritesNavArgs,
) : FragmentScreen() {

    override fun createFragment(): Fragment =
        FavoritesFragment().putParcelableArgument(key = "ARGUMENTS_KEY", value = navArgs)
}
