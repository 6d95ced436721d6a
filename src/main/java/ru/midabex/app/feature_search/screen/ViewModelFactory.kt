/*
 * Adapts a no-argument lambda into a ViewModelProvider.Factory that returns the lambda's result
 * for every requested class.
 */
package ru.midabex.app.feature_search.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val provider: () -> Any) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so each call invokes the provider again and casts its result to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        provider.invoke() as T
}
