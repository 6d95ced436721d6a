package items

import geo.GeoPoint

/**
 * A row of the address search (written where its callers name it: address/domain/SearchAddressUseCase
 * builds it, the search screen's state and actions and AddressSelectionResult carry it): the hint shown
 * when nothing is found, or a found address with the parts the form fills in.
 */
sealed class SearchItem {

    data object HintItem : SearchItem()

    /** [charArray] holds the fragments of [title] that match the typed query, to be highlighted. */
    data class AddressItem(
        val shortValue: String,
        val fullValue: String,
        val title: String,
        val subtitle: String,
        val charArray: List<String>,
        val building: String?,
        val flatInfo: FlatInfo?,
        val geoPoint: GeoPoint?,
    ) : SearchItem() {

        /** The flat's type as the server names it ("кв", "офис", ...) and its number. */
        data class FlatInfo(val type: String?, val value: String)
    }
}
