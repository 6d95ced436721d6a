// A stand-in for the shop's server, for runs and tests: the city API (petshop/network/api/CityApi):
// popular cities, search by name, and the city nearest to given coordinates, from the data file.
package stubs.backend

import kotlin.math.cos

object CityRoutes : Routes {
    override fun register(router: Router) {
        router.get("/api/v3/mobile/geo/city/list/popular/") { r ->
            ok(r.data.popularCityIds.mapNotNull { r.data.city(it)?.toJson() })
        }
        router.get("/api/v3/mobile/geo/city/search/geo/") { r ->
            val lat = r.qDouble("latitude") ?: badRequest("bad_request", "Не указаны координаты")
            val lng = r.qDouble("longitude") ?: badRequest("bad_request", "Не указаны координаты")
            val k = cos(Math.toRadians(lat))
            ok(r.data.cities.minBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) * k * k }.toJson())
        }
        router.get("/api/v3/mobile/geo/city/search/name/") { r ->
            val name = r.q("name").orEmpty().trim().lowercase()
            ok(r.data.cities.filter { name.isNotEmpty() && (it.shortName.lowercase().contains(name) || it.fullName.lowercase().contains(name)) }
                .sortedBy { !it.shortName.lowercase().startsWith(name) }.map { it.toJson() })
        }
    }
}
