// A stand-in for the shop's server, for runs and tests: the contents API (petshop/network/api/ContentsApi):
// content pages of the data file for the asked blocks and city, and the delivery text of a city.
package stubs.backend

object ContentsRoutes : Routes {
    override fun register(router: Router) {
        router.get("/api/v5/mobile/contents/") { r ->
            val city = r.data.city(r.qInt("cityId")) ?: r.data.cities.firstOrNull { it.uuid == r.q("cityUuid") }
            val blocks = r.qAll("block[]")
            ok(r.data.contents.filter { blocks.isEmpty() || it.str("block") in blocks }.map {
                json("block" to it.str("block"), "title" to it.str("title"),
                    "content" to it.str("content")?.replace("{city}", city?.shortName ?: "вашем городе"))
            })
        }
        router.get("/api/v3/mobile/contents/delivery/") { r ->
            val city = r.data.city(r.qInt("cityId")) ?: notFound("Город не найден")
            val shops = r.data.shops.count { it.int("cityId") == city.id }
            val points = r.data.pickupPoints.count { it.int("cityId") == city.id }
            ok(json("content" to "Доставка курьером по городу ${city.shortName}: бесплатно при заказе от ${r.data.freeDeliveryFrom} ₽. " +
                "Самовывоз: магазинов — $shops, пунктов выдачи — $points."))
        }
    }
}
