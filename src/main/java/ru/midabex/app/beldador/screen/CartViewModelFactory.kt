/*
 * Wraps a view model builder as a ViewModelProvider.Factory; modelClass is not consulted, so each
 * create call returns the builder's result cast to T.
 */
package ru.midabex.app.beldador.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.action.CartViewModel

class CartViewModelFactory(private val initializer: () -> CartViewModel) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result = initializer()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
