package ru.midabex.app.feature_product.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Factory that always hands out the view model produced by [provider]
class ViewModelFactory(private val provider: () -> ProductViewModel) :
    ViewModelProvider.Factory {
    /**
     * The requested class is ignored; the unchecked cast fails only when the caller uses a
     * non-ProductViewModel type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.invoke() as T
    }
}
