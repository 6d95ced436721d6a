package app.imageviewer

import mvi.ViewState
import common.CartItemList

/**
 * UI state for the image viewer; startPosition is the index shown first.
 */
data class GalvaVanState(
    val images: CartItemList,
    val startPosition: Int
) : ViewState
