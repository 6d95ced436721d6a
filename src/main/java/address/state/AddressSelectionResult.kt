/*
 * Carries a searched address item as the result, which may be null.
 */
package address.state

import items.SearchItem

data class AddressSelectionResult(val searchedAddress: SearchItem.AddressItem?)
