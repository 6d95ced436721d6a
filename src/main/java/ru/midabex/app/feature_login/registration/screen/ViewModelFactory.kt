/*
 * Wraps a lambda as ViewModelProvider.Factory. create skips modelClass and casts the lambda's
 * result to T.
 */
package ru.midabex.app.feature_login.registration.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val factory: () -> ViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.invoke() as T
    }
}
