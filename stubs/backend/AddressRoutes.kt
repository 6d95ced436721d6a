// A stand-in for the shop's server, for runs and tests: the address API (petshop/network/api/AddressApi) and
// the express address API (ExpressAddressApi): address search over the data file's streets, an address text
// resolved to its uuid, each user's saved addresses, and the express-delivery address chosen among them.
package stubs.backend

import kotlin.math.abs

/**
 * Keeps no address table: an address uuid is built from the city id, the street's index in the
 * data file's street list, the house and the flat, and byUuid parses it back. Saved addresses and
 * the express address therefore hold only that uuid, and every reply recomputes the city, street,
 * house and flat parts from it. Unlike a real address service, nothing is geocoded.
 */
object AddressRoutes : Routes {
    private val HOUSE = Regex("(?<![\\w-])(\\d+[а-яa-z]?(?:/\\d+)?)(?![\\w-])", RegexOption.IGNORE_CASE)
    private val FLAT = Regex("(?<![\\w-])(?:кв|квартира)\\.?\\s*(\\d+[а-яa-z]?)(?![\\w-])", RegexOption.IGNORE_CASE)
    private val TYPES = setOf("г", "город", "ул", "улица", "пр-кт", "проспект", "пр", "д", "дом", "кв", "квартира")

    class Found(val city: City, val street: JsonObject?, val streetIndex: Int, val house: String?, val flat: String? = null) {
        val uuid get() = "addr-${city.id}-$streetIndex-$house" + flat?.let { "-$it" }.orEmpty()
        private fun part(type: String, value: String) = json("type" to type, "value" to value, "fullValue" to "$type $value")
        val shortValue get() = listOfNotNull(street?.let { "${it.str("type")} ${it.str("name")}" }, house?.let { "д $it" }, flat?.let { "кв $it" }).joinToString(", ")
        val fullValue get() = listOf("г ${city.shortName}", shortValue).filter { it.isNotEmpty() }.joinToString(", ")
        // Coordinates are invented, not looked up as a real address service would. The hash of
        // street name and house is taken modulo 200, shifted to -100..99 and divided by 5000, so
        // the point lies at most 0.02 degrees from the city's centre. The same address always gets
        // the same point.
        val lat get() = city.lat + (abs("${street?.str("name")}$house".hashCode()) % 200 - 100) / 5000.0
        val lng get() = city.lng + (abs("$house${street?.str("name")}".hashCode()) % 200 - 100) / 5000.0
        val cityPart get() = part("г", city.shortName)
        val streetPart get() = street?.let { part(it.str("type")!!, it.str("name")!!) }
        val housePart get() = house?.let { part("д", it) }
        val flatPart get() = flat?.let { part("кв", it) }

        /** LocationDetailsResponse. */
        fun location() = json(
            "postalCode" to street?.str("postalCode"), "country" to "Россия", "city" to cityPart, "street" to streetPart,
            "house" to housePart, "flat" to flatPart, "geo" to json("lat" to "%.6f".format(java.util.Locale.US, lat), "lng" to "%.6f".format(java.util.Locale.US, lng)),
        )
    }

    /** Addresses that the text names: its city (or one of the given cities), a street of that city and the house number. */
    fun search(r: Request, text: String, cityUuids: List<String>): List<Found> {
        val d = r.data
        val lower = text.lowercase()
        val cities = d.cities.filter { lower.contains(it.shortName.lowercase()) }
            .ifEmpty { d.cities.filter { it.uuid in cityUuids } }.ifEmpty { d.cities }
        var rest = lower
        cities.forEach { rest = rest.replace(it.shortName.lowercase(), " ") }
        val flat = FLAT.find(rest)?.groupValues?.get(1)
        rest = rest.replace(FLAT, " ")
        val house = HOUSE.find(rest)?.value
        val words = rest.replace(HOUSE, " ").split(Regex("[\\s,.]+")).filter { it.length > 1 && it !in TYPES }
        if (words.isEmpty()) return emptyList()
        return d.streets.withIndex().filter { (_, s) ->
            s.int("cityId") in cities.map { it.id } && words.all { w -> s.str("name")!!.lowercase().contains(w) }
        }.map { (i, s) -> Found(d.city(s.int("cityId"))!!, s, i, house, flat) }
    }

    fun byUuid(r: Request, uuid: String?): Found {
        val parts = uuid.orEmpty().removePrefix("addr-").split("-", limit = 4)
        val city = r.data.city(parts.getOrNull(0)?.toIntOrNull())
        val i = parts.getOrNull(1)?.toIntOrNull()
        val street = i?.let { r.data.streets.getOrNull(it) }
        val house = parts.getOrNull(2)?.takeIf { it != "null" }
        if (!uuid.orEmpty().startsWith("addr-") || city == null || street == null || street.int("cityId") != city.id || house == null)
            throw ApiError(404, "address_not_found", "Адрес не найден")
        return Found(city, street, i, house, parts.getOrNull(3))
    }

    /** ProfileAddressResponse of a saved address. */
    fun toJson(r: Request, a: Address): JsonObject {
        val f = byUuid(r, a.uuid)
        return json(
            "id" to a.id, "uuid" to a.uuid, "orderType" to "default", "comment" to a.comment.orEmpty(),
            "formatedPsCityName" to f.city.shortName, "city" to f.cityPart, "street" to f.streetPart, "house" to f.housePart, "flat" to f.flatPart,
            "floor" to a.floor, "entrance" to a.entrance, "intercom" to a.intercom, "postalCode" to (f.street?.int("postalCode") ?: 0),
            "latitude" to "%.6f".format(java.util.Locale.US, f.lat), "longitude" to "%.6f".format(java.util.Locale.US, f.lng),
            "fullAddress" to f.fullValue, "deleted" to false,
        )
    }

    private fun fill(r: Request, a: Address?): Address {
        val b = r.json
        val uuid = byUuid(r, b.str("uuid")).uuid
        return Address(a?.id ?: r.backend.sessions.newId(), uuid, b.str("comment"), b.str("floor"), b.str("entrance"), b.str("intercom"))
    }

    /** LocationResponse: the user's city and express address. */
    fun location(r: Request, user: UserState): JsonObject {
        val express = user.addresses.firstOrNull { it.id == user.expressAddressId }
        val city = r.data.city(user.cityId) ?: r.data.cities.first()
        return json("city" to city.toJson(),
            "expressAddress" to express?.let { json("id" to it.id, "uuid" to it.uuid, "shortAddress" to byUuid(r, it.uuid).shortValue) })
    }

    override fun register(router: Router) {
        router.post("/api/v4/mobile/address/") { r ->
            r.user
            val b = r.json
            val query = b.str("query").orEmpty().trim()
            if (b.containsKey("boundFrom")) {
                // by city: the cities whose name starts with or holds the query
                val count = b.int("count") ?: 10
                ok(r.data.cities.filter { query.isNotEmpty() && it.shortName.lowercase().contains(query.lowercase()) }.take(count).map { c ->
                    val f = Found(c, null, -1, null)
                    json("shortValue" to c.shortName, "fullValue" to c.fullName, "location" to f.location())
                })
            } else {
                val uuids = b.objs("uuidLocations").mapNotNull { it.str("uuid") }
                ok(search(r, query, uuids).take(10).map { json("shortValue" to it.shortValue, "fullValue" to it.fullValue, "location" to it.location()) })
            }
        }
        router.get("/api/v4/mobile/address/query/") { r ->
            r.user
            val f = search(r, r.q("query").orEmpty(), emptyList()).firstOrNull { it.house != null }
                ?: throw ApiError(404, "address_not_found", "Адрес не найден: укажите город, улицу и дом")
            ok(json("uuid" to f.uuid, "shortValue" to f.shortValue, "fullValue" to f.fullValue, "location" to f.location()))
        }
        router.post("/api/v4/mobile/profile/addresses/") { r ->
            val user = r.user
            ok(toJson(r, fill(r, null).also { user.addresses += it }))
        }
        router.put("/api/v4/mobile/profile/addresses/{id}/") { r ->
            val user = r.user
            val i = user.addresses.indexOfFirst { it.id == r.paramInt("id") }.takeIf { it >= 0 } ?: notFound("Адрес не найден")
            ok(toJson(r, fill(r, user.addresses[i]).also { user.addresses[i] = it }))
        }
        router.delete("/api/v4/mobile/profile/addresses/{id}/") { r ->
            val user = r.user
            if (!user.addresses.removeIf { it.id == r.paramInt("id") }) notFound("Адрес не найден")
            if (user.expressAddressId == r.paramInt("id")) user.expressAddressId = null
            empty
        }

        router.post("/api/v5/mobile/express-address/") { r ->
            val user = r.user
            val a = user.addresses.firstOrNull { it.id == r.json.int("id") }
                ?: throw ApiError(400, "address_express_not_found", "Адрес экспресс-доставки не найден")
            user.expressAddressId = a.id
            user.cityId = byUuid(r, a.uuid).city.id
            ok(location(r, user))
        }
        router.delete("/api/v5/mobile/express-address/") { r ->
            val user = r.user
            user.expressAddressId = null
            ok(location(r, user))
        }
    }
}
