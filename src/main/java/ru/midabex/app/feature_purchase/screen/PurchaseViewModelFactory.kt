package ru.midabex.app.feature_purchase.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory that returns the view model made by [creator], whatever class is requested.
 */
internal class PurchaseViewModelFactory(
    private val creator: () -> PurchaseConfirmViewModel,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: every request yields a PurchaseConfirmViewModel, whatever modelClass
     * asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return creator() as T
    }
}
