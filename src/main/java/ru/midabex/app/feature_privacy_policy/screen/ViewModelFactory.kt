/*
 * Adapts a lambda to ViewModelProvider.Factory. create ignores modelClass and casts unchecked, so
 * the lambda must build the requested type.
 */
package ru.midabex.app.feature_privacy_policy.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val initializer: () -> ViewModel,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}
