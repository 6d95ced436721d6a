/*
 * View state holding product items; null content leaves the sheet's list untouched.
 */
package app.brimezo

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import productlist.ProductListItem

data class BrimeZoState(val content: List<ProductListItem>? = null) : ViewState
