package app.address.search

import items.SearchItem
import presentation.ViewState

/**
 * Holds the items shown; an empty list triggers the initial search.
 */
data class SearchAddressViewState(
    val addressList: List<SearchItem>
) : ViewState
