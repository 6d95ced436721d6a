/*
 * Adapts a lambda to ViewModelProvider.Factory. create ignores modelClass and casts the lambda's
 * result, so that result must match the requested class.
 */
package ru.midabex.app.feature_login.password_update_success.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val factory: () -> ViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.invoke() as T
    }
}
