/*
 * Adapts a view model builder to ViewModelProvider.Factory; the requested class is ignored and
 * each create call returns the builder's result, unchecked-cast to T.
 */
package ru.midabex.app.feature_auto_order.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.autoorder3.AutoOrdersViewModel

class AutoOrdersViewModelFactory(private val initializer: () -> AutoOrdersViewModel) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result = initializer()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
