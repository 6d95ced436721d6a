/*
 * Holds the search results list the address search screen renders.
 */
package app.address.search

import items.SearchItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class SearchAddressViewState(
    val addressList: List<SearchItem>
) : ViewState
