package ru.midabex.app.elvelor.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(
    private val provider: () -> GalvaVanViewModel
) : ViewModelProvider.Factory {

    /**
     * Unchecked cast: every requested class gets an GalvaVanViewModel, so this factory is only
     * correct for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.invoke() as T
    }
}
