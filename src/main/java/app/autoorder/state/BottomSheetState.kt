/*
 * Immutable bottom sheet state; by default hidden, not loading, without action or informer, zero
 * saved amount, IS_SAVE_CHANGES type.
 */
package app.autoorder.state

import app.cart3.Informer

data class BottomSheetState(
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val action: BottomSheetAction? = null,
    val savedAmount: Int = 0,
    val informer: Informer? = null,
    val type: BottomSheetType = BottomSheetType.IS_SAVE_CHANGES
)
