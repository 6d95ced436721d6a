/*
 * Screen whose createFragment returns a new InfoViewModel instance, used directly as the fragment.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import feature.info.presenter.InfoViewModel

class PhotosFragmentScreen : FragmentScreen() {

    override fun createFragment(): Fragment {
        return InfoViewModel()
    }
}
