/*
 * Turns the builder lambda into a ViewModelProvider.Factory; whatever class is requested, create
 * runs the builder and returns its result cast to T.
 */
package ru.midabex.app.feature_catalog.categories.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CatalogByCategoryViewModelFactory(private val initializer: () -> CatalogByCategoryViewModel) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result = initializer()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
