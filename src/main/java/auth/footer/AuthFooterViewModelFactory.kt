package auth.footer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.getComponentDependencies
import auth.footer.di.AuthFooterDeps
import content.ContentRepository
import content.usecase.GetContentsInteractor
import app.profile3.ProfileRepository
import app.di.inject.GetLocationInteractor

class AuthFooterViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup is cast without a check, so a missing AuthFooterDeps entry fails here at
        // creation time.
        val component = getComponentDependencies(context)[AuthFooterDeps::class.java] as AuthFooterDeps
        // Each requireNotNull fails fast with IllegalArgumentException rather than handing a null
        // into the graph.
        val baseDeps = requireNotNull(component.getDependencies())
        val contentRepository = ContentRepository(api = requireNotNull(component.getNavigator()))
        // The interactor chain is built fresh on every create call, so no repository instance is
        // shared between view models.
        val contentInteractor = GetContentsInteractor(
            repository = contentRepository,
            locationInteractor = GetLocationInteractor(
                cityRepository = requireNotNull(component.getAnalytics()),
                profileRepository = ProfileRepository(
                    api = requireNotNull(component.getStrings()),
                    localStorage = requireNotNull(component.getTheme()),
                    notificationProvider = requireNotNull(component.getLogger()),
                ),
            ),
        )
        // The returned model is always AuthFooterViewModel whatever modelClass asks for; the cast
        // holds only when the caller requests that type.
        @Suppress("UNCHECKED_CAST")
        return AuthFooterViewModel(baseDeps, contentInteractor) as T
    }

}
