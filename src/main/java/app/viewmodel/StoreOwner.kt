package app.viewmodel

import w9.L_2

/**
 * Owns an L_2 store and takes the view model it serves.
 */
interface StoreOwner {
    fun getStore(): L_2
    fun attach(viewModel: StoreViewModel)
}
