package app.brimezo

import mvi.ViewState
import productlist.ProductListItem

/**
 * A null content means nothing to show yet; renderState leaves the list untouched.
 */
data class BrimeZoState(val content: List<ProductListItem>? = null) : ViewState
