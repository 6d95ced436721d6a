package ru.midabex.app.core_arch.base.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * The fragment's view model, kept in its ViewModelStore; [create] builds it on first access only
 * (after a configuration change the stored one is returned).
 */
inline fun <reified VM : ViewModel> Fragment.viewModels(noinline create: () -> VM): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    })
