/*
 * Builds AuthFooterViewModel by hand from the AuthFooterDeps entry in the context's component
 * dependency map. A ContentRepository over the contents API is wrapped in a GetContentsInteractor.
 */
package auth.footer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.getComponentDependencies
import auth.footer.di.AuthFooterDeps
import content.ContentRepository
import content.usecase.GetContentsInteractor

class AuthFooterViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws if no AuthFooterDeps entry is registered.
        val component = context.getComponentDependencies()[AuthFooterDeps::class.java] as AuthFooterDeps
        // Each requireNotNull throws IllegalArgumentException when the component returns null.
        val baseDeps = requireNotNull(component.screenDependencies())
        val contentRepository = ContentRepository(requireNotNull(component.contentsApi()))
        val contentInteractor = GetContentsInteractor(
            contentRepository = contentRepository,
            getLocationInteractor = requireNotNull(component.getLocationInteractor()),
        )
        // modelClass is not checked, so this always returns AuthFooterViewModel.
        @Suppress("UNCHECKED_CAST")
        return AuthFooterViewModel(baseDeps, contentInteractor) as T
    }

}
