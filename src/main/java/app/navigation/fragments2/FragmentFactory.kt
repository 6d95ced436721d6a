package app.navigation.fragments2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_favorites.screen.FavoritesFragment
import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationFragment

/**
 * A screen that opens one of two fragments with [args] under "ARGUMENTS_KEY", chosen by [kind]
 * (written where its callers name it): 0 the favorites list (app/profile2, FavoritesNavArgs),
 * 1 the code confirmation of the login flow (CodeConfirmationArgs).
 */
class FragmentFactory(private val args: Parcelable, private val kind: Int) : FragmentScreen() {

    override fun createFragment(): Fragment = when (kind) {
        0 -> FavoritesFragment()
        else -> CodeConfirmationFragment()
    }.apply { putParcelableArgument("ARGUMENTS_KEY", args) }
}
