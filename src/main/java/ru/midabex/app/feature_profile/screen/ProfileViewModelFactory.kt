package ru.midabex.app.feature_profile.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import profile.ProfileViewModel

/**
 * ViewModel factory that returns the view model made by [creator], whatever class is requested.
 */
internal class ProfileViewModelFactory(
    private val creator: () -> ProfileViewModel,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: any requested class gets the profile view model, so this factory
     * suits only a ProfileViewModel delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return creator() as T
    }
}
