package app.presentation.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.OwnerResolver

/** The app's component: the factory that builds a screen's view model of the given class. */
interface ViewModelFactoryOwner {
    fun viewModelFactory(type: Class<out ViewModel>): ViewModelProvider.Factory
}

/** The fragment's view model, made on first use by the app component's factory for its class. */
inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> =
    viewModels { OwnerResolver.findComponent<ViewModelFactoryOwner>().viewModelFactory(VM::class.java) }
