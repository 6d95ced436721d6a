/*
 * Defines the user actions the address search screen sends to its view model: opening help,
 * dismissing with an optional chosen address, screen start, and query text input.
 */
package app.address.search

import androidx.fragment.app.FragmentManager
import items.SearchItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class SearchAddressAction : ViewAction {
    data class HelpButtonClick(val fragmentManager: FragmentManager) : SearchAddressAction()
    data class OnDismiss(val fragmentManager: FragmentManager, val address: SearchItem.AddressItem?) : SearchAddressAction()
    data object OnStartScreen : SearchAddressAction()
    data class QueryInput(val query: String?) : SearchAddressAction()
}
