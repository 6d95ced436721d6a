package ru.midabex.app.feature_products.compose.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Factory that always hands out the view model produced by [provider]
class ViewModelFactory(private val provider: () -> ProductsViewModel) :
    ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so any request returns the provided ProductsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.invoke() as T
    }
}
