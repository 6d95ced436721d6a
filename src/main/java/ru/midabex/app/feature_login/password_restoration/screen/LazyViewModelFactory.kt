/*
 * A ViewModelProvider factory that ignores the requested class and returns whatever the supplied
 * lambda builds on each create call, cast to the requested type.
 */
package ru.midabex.app.feature_login.password_restoration.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

public class LazyViewModelFactory(
    private val viewModelProvider: () -> Any,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModelProvider()
        return viewModel as T
    }
}
