// A stand-in for the shop's server, for runs and tests: the pickup API (petshop/network/api/PickupApi): a
// carrier's pickup point and the shop's own stores by city and carrier, from the data file's
// shops and pickup points; the orders routes take their terminals from here.
package stubs.backend

object PickupRoutes : Routes {
    /** A shop (a store of the shop's own carrier) or a pickup point (of the shop or of a partner). */
    class Point(o: JsonObject, val store: Boolean) {
        val id = o.int("id")!!
        val cityId = o.int("cityId")!!
        val title = o.str("title")!!
        val address = o.str("address")!!
        val lat = o.dbl("lat")!!
        val lng = o.dbl("lng")!!
        val hours = o.str("workingHours").orEmpty()
        val metro = o.str("metro")
        val phone = o.str("phone")
        val kind = if (store) "petshop" else o.str("type") ?: "partner"
        val storageDays = o.int("storagePeriodDays") ?: 3
    }

    fun points(d: StubData): List<Point> = d.shops.map { Point(it, true) } + d.pickupPoints.map { Point(it, false) }

    fun delivery(d: StubData, id: Int?): JsonObject? = d.deliveries.firstOrNull { it.int("id") == id }

    /** The pickup delivery that serves the point (by the kind of points it names). */
    fun deliveryOf(d: StubData, p: Point): JsonObject = d.deliveries.first { it.str("type") == "pickup" && it.str("points") == p.kind }

    /** The terminals of a pickup delivery in a city. */
    fun terminals(d: StubData, deliveryId: Int, cityId: Int): List<Point> {
        val kind = delivery(d, deliveryId)?.takeIf { it.str("type") == "pickup" }?.str("points") ?: return emptyList()
        return points(d).filter { it.cityId == cityId && it.kind == kind }
    }

    fun carrier(d: StubData, id: Int?): JsonObject {
        val c = d.carriers.firstOrNull { it.int("id") == id } ?: notFound("Перевозчик не найден")
        return json("id" to c.int("id"), "title" to c.str("title"))
    }

    /** "Ежедневно 09:00–21:00": every day of the week (0 = Monday, as the app reads it), one interval. */
    fun workingDays(text: String): List<JsonObject> {
        val t = Regex("(\\d{1,2}:\\d{2})\\s*[–-]\\s*(\\d{1,2}:\\d{2})").find(text) ?: return emptyList()
        return (0..6).map { json("day" to it, "hours" to listOf(json("open" to t.groupValues[1], "close" to t.groupValues[2]))) }
    }

    fun address(d: StubData, p: Point): JsonObject {
        val city = d.city(p.cityId)!!
        return json("cityId" to city.id, "lat" to p.lat, "lng" to p.lng, "region" to city.fullName, "city" to city.shortName,
            "street" to p.address.removePrefix(city.shortName).trimStart(',', ' '))
    }

    private fun metro(p: Point) = p.metro?.let { json("name" to it, "color" to "#D6083B") }

    private fun hint(p: Point) = if (p.store) "Заказ можно забрать на следующий день" else "Заказ поступит через 2–3 дня"

    /** TerminalResponse (an order's pickup place). */
    fun terminal(d: StubData, p: Point) = json("id" to p.id, "name" to p.title, "type" to if (p.store) "store" else "warehouse",
        "address" to address(d, p), "hintComingDays" to hint(p), "metro" to metro(p), "workingDays" to workingDays(p.hours))

    /** PickupResponse (without deliveryId) or, with it, OrderPickupResponse. */
    fun toJson(d: StubData, p: Point, deliveryId: Int? = null, url: String? = null): JsonObject {
        val delivery = deliveryOf(d, p)
        return json("deliveryId" to deliveryId, "hasGrooming" to if (deliveryId != null) p.store else null, "id" to p.id,
            "title" to p.title, "name" to delivery.str("name"), "carrier" to carrier(d, delivery.int("carrierId")),
            "storageDuration" to p.storageDays, "workingDays" to workingDays(p.hours), "hasOnlinePayment" to (p.kind == "petshop"),
            "phone" to p.phone, "type" to if (p.store) "store" else null, "address" to address(d, p), "metro" to metro(p),
            "vetLicense" to p.store, "hasVetCabinet" to false, "photos" to photos(p, url), "hintComingDays" to hint(p),
            "routeHint" to if (p.metro != null) "Выход из метро «${p.metro}», далее 5 минут пешком" else null)
    }

    /** A store's two photos (the static pictures of this server); a partner's point has none. */
    private fun photos(p: Point, url: String?) = if (p.store && url != null) (1..2).map { "${url}static/img/shop-${p.id}-$it.png" } else emptyList()

    fun cityOf(r: Request, user: UserState): Int = r.data.city(user.cityId)?.id ?: r.data.cities.first().id

    override fun register(router: Router) {
        router.get("/api/v5/mobile/pickups/{carrierId}/{pickupId}/") { r ->
            ok(toJson(r.data, points(r.data).firstOrNull { it.id == r.paramInt("pickupId") &&
                deliveryOf(r.data, it).int("carrierId") == r.paramInt("carrierId") } ?: notFound("Пункт выдачи не найден"), url = r.backend.url))
        }
        router.get("/api/v5/mobile/pickups/stores/") { r ->
            val city = r.qInt("cityId")?.let { r.data.city(it) } ?: notFound("Город не найден")
            val carriers = r.qAll("carrierId").mapNotNull { it.toIntOrNull() }
            ok(points(r.data).filter { it.store && it.cityId == city.id }.filter { p ->
                carriers.isEmpty() || deliveryOf(r.data, p).int("carrierId") in carriers
            }.map { toJson(r.data, it, deliveryOf(r.data, it).int("id"), r.backend.url) })
        }
    }
}
