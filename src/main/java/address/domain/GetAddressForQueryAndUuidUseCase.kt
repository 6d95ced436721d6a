/*
 * Builds a search string from street and apartment, then runs an address search with the
 * "settlement" argument. It returns the fullValue of the first result.
 */
package address.domain

import feature.address.data.AddressRepository
import feature.address.data.SearchAddressCoroutine

class GetAddressForQueryAndUuidUseCase(private val addressRepository: AddressRepository) {

    suspend operator fun invoke(street: String, apartment: String, query: String): String {
        var searchQuery = ""
        searchQuery += street
        // A blank apartment is left out. For example, street "Lenina 5" with apartment "12" gives
        // "Lenina 5,кв 12".
        if (!apartment.isBlank() && apartment.isNotEmpty()) {
            searchQuery += ",кв $apartment"
        }
        // first() throws if the search returns no results.
        return addressRepository.tokenManager.execute(SearchAddressCoroutine(addressRepository, searchQuery, query, "settlement")).first()
            .fullValue
    }
}
