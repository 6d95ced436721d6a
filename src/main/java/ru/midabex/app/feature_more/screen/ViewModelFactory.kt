/*
 * Turns a lambda into a ViewModelProvider.Factory. create disregards modelClass and casts the
 * lambda's output to T.
 */
package ru.midabex.app.feature_more.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val factory: () -> ViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.invoke() as T
    }
}
