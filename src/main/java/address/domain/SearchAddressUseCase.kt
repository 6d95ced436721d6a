/*
 * Turns a search within one city into list items for the address search sheet. invoke calls the
 * address API through the token manager. For each result, it builds a title from the street,
 * house, block and flat. It builds a subtitle from the settlement, city, area and region using
 * formatPart. It also collects the pieces of the title that each typed word matches. Results
 * without a street name are dropped, and an empty response becomes a single hint item.
 */
package address.domain

import auth.TokenManager
import petshop.network.api.AddressApi
import ru.teldevex.petshop.network.models.request.SearchAddressBody
import ru.teldevex.petshop.network.models.request.SearchAddressUuidLocationBody
import geo.toGeoPoint
import items.SearchItem
import ru.teldevex.petshop.network.models.response.LocationDetailsResponse
import ru.teldevex.petshop.network.models.response.LocationPartResponse

class SearchAddressUseCase(
    private val addressApi: AddressApi,
    private val tokenManager: TokenManager,
) {

    /** The search view model's call form: the query (the city's name first), the city's uuid, the typed text. */
    suspend fun search(query: String, uuid: String, typed: String) = invoke(query, uuid, typed)

    // With isDistrict set, the type goes after the name instead of before it.
    private fun formatPart(part: LocationPartResponse, isDistrict: Boolean = false): String {
        // Empty strings count as missing, so a part with only a name prints just that name.
        val type = part.type?.takeIf{it.isNotEmpty()}
        val name = part.value?.takeIf{it.isNotEmpty()}
        return buildString {
            if (!isDistrict) {
                type?.let {
                    append(it)
                    // A dot is added only when the type lacks one, so type "st" and type "st."
                    // both give "st. ".
                    append(if (it.endsWith('.')) " " else ". ")
                }
                name?.let { append(it) }
            } else {
                name?.let { append(it) }
                type?.let {
                    append(" ")
                    append(it)
                    // For example, name "North" and type "reg" give "North reg.".
                    if (!it.endsWith('.')) append(".")
                }
            }
        }
    }

    /**
     * Returns null unless the flat value is non-empty; the flat type may still be null or empty.
     */
    private fun LocationDetailsResponse.toFlatInfo(): SearchItem.AddressItem.FlatInfo? =
        flat?.value?.takeIf { it.isNotEmpty() }?.let {
            SearchItem.AddressItem.FlatInfo(
                flat?.type,
                it
            )
        }

    suspend operator fun invoke(
        lat: String,
        lon: String,
        query: String
    ): List<SearchItem> {
        // The query is not sent with the request. It is used only to collect matched title
        // fragments.
        // The query is searched within the city's uuid (the search sheet passes them as lat, lon).
        val data = tokenManager.execute { token ->
            addressApi.searchAddress(token, SearchAddressBody(lat, listOf(SearchAddressUuidLocationBody(lon, "settlement"))))
        }
        // With no results, the list holds only the hint item, never an empty list.
        if (data.isEmpty()) return listOf(SearchItem.HintItem)
        return data.mapNotNull { dto ->
            val location = dto.location
            // The street type is written only when the street name is also present.
            val title = buildString {
                (location.street?.type?.takeIf { t -> t.isNotEmpty() && !location.street?.value.isNullOrEmpty() })?.let{
                    append(it)
                    append(if (it.endsWith('.')) " " else ". ")
                }
                // Without a street name the whole result is skipped, even when a house number
                // exists.
                val streetName = (location.street?.value?.takeIf { it.isNotEmpty() }) ?: return@mapNotNull null
                append(streetName)
                (location.house?.value?.takeIf { it.isNotEmpty() })?.let { h ->
                    append(", $h")
                    (location.block?.let {
                        val type = it.type?.takeIf {it.isNotEmpty()}
                        val number = it.value?.takeIf {it.isNotEmpty()}
                        // Type and number are joined with no separator and only when both exist,
                        // so type "k" and number "2" append "k2".
                        if (type != null && number != null)
                            append(type + number)
                    })
                    // The block and the flat are reached only inside the house branch, so they
                    // never appear without a house number.
                    location.toFlatInfo()?.let {
                        val number = it.value
                        val type = it.type
                        if (!type.isNullOrEmpty())
                            // Flat type "apt" and value "5" append ", apt 5"; with no type only ",
                            // 5" is added.
                            append(", $type $number")
                        else
                            append(", $number")
                    }
                }
            }.takeIf { it.isNotBlank() } ?: return@mapNotNull null

            val settlementText = location.settlement
                ?.takeIf { !it.value.isNullOrEmpty() }
                ?.let { formatPart(it) }

            val cityText = location.city
                ?.takeIf { !it.value.isNullOrEmpty() }
                ?.let { formatPart(it) }

            // The area and region are skipped when their name equals the city's, so the same name
            // is not shown twice.
            val districtText = location.area
                ?.takeIf { !it.value.isNullOrEmpty() && it.value != location.city?.value }
                ?.let { formatPart(it) }

            // The region alone uses the name-first form with the type after it.
            val regionText = location.region
                ?.takeIf { !it.value.isNullOrEmpty() && it.value != location.city?.value }
                ?.let { formatPart(it, true) }

            val subtitle = listOf(settlementText, cityText, districtText, regionText)
                .filterNotNull()
                .joinToString(", ")

            // Fragments of the title matched by each word of the query
            val tempMathc = query.split("[\\s,]+".toRegex()).filter {it.isNotEmpty()}
            // Each match keeps the title's own casing. A word found twice adds two entries, and
            // escaping makes its punctuation match literally.
            val charArray = mutableListOf<String>()
            tempMathc.forEach {
                charArray.addAll(
                    Regex(Regex.escape(it), RegexOption.IGNORE_CASE).findAll(title).map { match -> match.value }.toList()
                )
            }
            // flatInfo is built again from the location rather than reused from the title step.
            SearchItem.AddressItem(
                shortValue = dto.shortValue,
                fullValue = dto.fullValue,
                title = title,
                subtitle = subtitle,
                charArray = charArray,
                building = location.house?.value,
                flatInfo = location.toFlatInfo(),
                geoPoint = location.geo.toGeoPoint()
            )
        }
    }
}
