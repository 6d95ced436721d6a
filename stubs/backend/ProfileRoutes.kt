// A stand-in for the shop's server, for runs and tests: the profile API (petshop/network/api/StockChecker):
// profile info with the bonus card (balance, savings over the user's orders), names, deletion, recipients (the
// user first) and addresses, the slider (the user's active orders, else the data file's banners), categories, the location
// (city by id or uuid, the express address kept only in its own city), and a phone/e-mail change confirmed by
// a code "sent" to the new value (printed to the server's log).
package stubs.backend

object ProfileRoutes : Routes {
    private val DONE = setOf("completed", "canceled")

    private fun setCity(r: Request, user: UserState, city: City): Reply {
        user.cityId = city.id
        val express = user.addresses.firstOrNull { it.id == user.expressAddressId }
        if (express != null && AddressRoutes.byUuid(r, express.uuid).city.id != city.id) user.expressAddressId = null
        return ok(AddressRoutes.location(r, user))
    }

    override fun register(router: Router) {
        router.get("/api/v5/mobile/profile/") { r ->
            val user = r.user
            val saved = user.orders.filter { OrdersRoutes.status(r, it) != "canceled" }.sumOf { o ->
                o["receipt"].obj().let { (it.int("promotionsDiscount") ?: 0) + (it.int("autoOrderDiscount") ?: 0) + (it.int("promocodeDiscount") ?: 0) }
            }
            ok(json("name" to user.firstName, "lastName" to user.lastName, "phone" to user.phone.orEmpty(), "email" to user.email,
                "cardInfo" to if (!user.registered) null else json("bonuses" to user.bonusBalance,
                    "cardNumber" to "2990" + "%09d".format(user.id), "savedUp" to saved)))
        }
        router.delete("/api/v5/mobile/profile/") { r ->
            val user = r.user
            r.backend.sessions.users.remove(user)
            r.backend.sessions.revoke(r.header("X-Bearer-Token")!!)
            empty
        }
        router.put("/api/v5/mobile/profile/names/") { r ->
            val user = r.user
            val first = r.json.str("firstName").orEmpty().trim()
            if (first.isEmpty()) badRequest("bad_request", "Укажите имя")
            user.firstName = first
            user.lastName = r.json.str("lastName")?.trim()
            empty
        }
        // The signed-in user first (an order may name the user's own id), then the saved recipients.
        router.get("/api/v3/mobile/profile/recipients/") { r ->
            val user = r.user
            ok(RecipientRoutes.listed(user).map { RecipientRoutes.toJson(it) })
        }
        router.get("/api/v4/mobile/profile/addresses/") { r -> r.user.let { u -> ok(u.addresses.map { AddressRoutes.toJson(r, it) }) } }
        router.get("/api/v5/mobile/profile/slider/") { r ->
            val user = r.user
            val active = user.orders.filter { OrdersRoutes.status(r, it) !in DONE }.reversed()
            ok(if (active.isNotEmpty()) active.map { json("type" to "order", "order" to OrdersRoutes.upcoming(r, user, it)) }
            else r.data.banners.map { b ->
                json("type" to "banner", "banner" to json("image" to "${r.backend.url}static/img/${b.str("image")}",
                    "entityType" to b.str("entityType"), "entityData" to b["entityData"]))
            })
        }
        router.get("/api/v5/mobile/profile/categories/") { r -> r.user; ok(CatalogRoutes.categories(r, null)) }
        router.get("/api/v5/mobile/profile/location/") { r -> ok(AddressRoutes.location(r, r.user)) }
        router.post("/api/v5/mobile/profile/location/city/") { r ->
            val user = r.user
            setCity(r, user, r.data.cities.firstOrNull { it.uuid == r.q("cityUuid") }
                // a saved address's uuid names its city (the order-data sheet posts it)
                ?: runCatching { AddressRoutes.byUuid(r, r.q("cityUuid")).city }.getOrNull() ?: notFound("Город не найден"))
        }
        router.put("/api/v5/mobile/profile/city/") { r ->
            val user = r.user
            setCity(r, user, r.data.city(r.qInt("cityId")) ?: notFound("Город не найден"))
        }
        router.post("/api/v5/mobile/profile/communication/") { r ->
            val user = r.user
            val type = r.json.str("communicationType")
            val value = when (type) {
                "phone" -> AuthRoutes.phone(r.json.str("value")).also { p ->
                    if (r.backend.sessions.users.any { it !== user && it.phone == p }) badRequest("busy_phone_number", "Этот номер уже используется")
                }
                "email" -> r.json.str("value").orEmpty().trim().lowercase().also { e ->
                    if (!e.contains('@')) badRequest("bad_request", "Некорректный e-mail")
                    if (r.backend.sessions.users.any { it !== user && it.email == e }) badRequest("busy_email_address", "Этот e-mail уже используется")
                }
                else -> badRequest("bad_request", "Неизвестный способ связи")
            }
            user.extra["communication.$type"] = value
            AuthRoutes.send(r, "profile|${user.id}|$type|$value", value)
            ok(json("lifetime" to r.data.codeLifetime, "type" to if (type == "phone") "sms" else "email", "userExists" to false))
        }
        router.post("/api/v5/mobile/profile/communication/confirm/") { r ->
            val user = r.user
            val type = r.json.str("communicationType")
            val value = user.extra["communication.$type"] as? String ?: badRequest("code_is_not_valid", "Код не запрашивался")
            val key = "profile|${user.id}|$type|$value"
            AuthRoutes.check(r, key, r.json.str("code"))
            r.backend.sessions.codes.remove(key)
            user.extra.remove("communication.$type")
            if (type == "phone") user.phone = value else user.email = value
            empty
        }
    }
}
