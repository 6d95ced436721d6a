// A stand-in for the shop's server, for runs and tests: the orders API (petshop/network/api/OrdersApi): order
// scenarios (deliveries x payment types, dates, time intervals) from the data file and the user's cart; orders
// made from the cart's available lines (totals recomputed by the cart's receipt plus the delivery tariff, bonuses
// written off, stock taken, the ordered lines leave the cart; with a frequency an auto-order pattern is made via
// AutoOrderRoutes.create), express orders from the express cart, my orders (paged, by status), details, pickups,
// repeat into the cart, rating, payment type change (a task polled by its id) and earlier-scheduled dates.
package stubs.backend

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.UUID

object OrdersRoutes : Routes {
    private val INTERVALS = listOf(Triple(1, "09:00", "13:00"), Triple(2, "13:00", "17:00"), Triple(3, "17:00", "21:00"))
    private val EXPRESS_INTERVALS = (0 until 6).map { Triple(11 + it, "%02d:00".format(9 + 2 * it), "%02d:00".format(11 + 2 * it)) }
    val STATUS_NAMES = mapOf("created" to "Создан", "waitingPayment" to "Ожидает оплаты", "collecting" to "Собирается",
        "delivering" to "Доставляется", "pickupReady" to "Готов к выдаче", "completed" to "Выполнен", "canceled" to "Отменён",
        "planned" to "Запланирован")
    private val RATING_TAGS = setOf("goodDelivery", "politeCourier", "goodPrice", "greatService", "goodAssortment", "goodAppInterface",
        "badPrice", "poorAssortment", "badAppInterface", "badService", "rudeCourier", "lateDelivery")

    private fun today() = LocalDate.now(ZoneOffset.UTC)
    fun day(d: LocalDate) = Sessions.date(d.atTime(10, 0).atOffset(ZoneOffset.UTC))
    /** A date sent back by the app (its own ISO text, or a plain yyyy-MM-dd). */
    private fun parseDay(s: String?): LocalDate? = s?.takeIf { it.length >= 10 }?.let {
        try { LocalDate.parse(it.substring(0, 10)) } catch (e: Exception) { badRequest("bad_request", "Некорректная дата") }
    }

    fun payment(d: StubData, id: Int?): JsonObject {
        val p = d.paymentTypes.firstOrNull { it.int("id") == id } ?: badRequest("bad_request", "Неизвестный способ оплаты")
        return json("id" to p.int("id"), "code" to p.str("code"), "title" to p.str("title"), "priority" to p.int("priority"),
            "systems" to emptyList<Any>(), "onlinePaid" to p.bool("onlinePaid"))
    }

    private fun notification(d: StubData, id: Int?) =
        d.notificationTypes.firstOrNull { it.int("id") == id } ?: badRequest("bad_request", "Неизвестный способ уведомления")

    private fun notifications(d: StubData) = d.notificationTypes.map { json("id" to it.int("id"), "code" to it.str("code"), "name" to it.str("name")) }

    /** The dates (and their intervals) a delivery can bring an order on. */
    private fun dates(delivery: JsonObject): List<Pair<LocalDate, List<Triple<Int, String, String>>>> = when {
        delivery.bool("express") == true -> listOf(today() to EXPRESS_INTERVALS.filter { LocalTime.parse(it.second).isAfter(LocalTime.now(ZoneOffset.UTC).plusHours(1)) },
            today().plusDays(1) to EXPRESS_INTERVALS).filter { it.second.isNotEmpty() }
        delivery.str("type") == "courier" -> (1L..5L).map { today().plusDays(it) to INTERVALS }
        else -> (if (delivery.str("points") == "petshop") 1L..5L else 3L..7L).map { today().plusDays(it) to emptyList() }
    }

    private fun datesJson(delivery: JsonObject) = dates(delivery).map { (d, list) ->
        json("date" to day(d), "timeIntervals" to list.map { json("id" to it.first, "from" to it.second, "to" to it.third) })
    }

    private fun tariff(r: Request, delivery: JsonObject, cartTotal: Int) = if (cartTotal >= r.data.freeDeliveryFrom) 0 else delivery.int("price") ?: 0

    /** DeliveryScenarioResponse. */
    private fun deliveryScenario(r: Request, delivery: JsonObject, cartTotal: Int) = json(
        "id" to delivery.int("id"), "name" to delivery.str("name"),
        "group" to json("name" to delivery.str("group"), "description" to delivery.str("groupDescription"), "merged" to false),
        "carrier" to PickupRoutes.carrier(r.data, delivery.int("carrierId")), "deliveryType" to delivery.str("type"),
        "tariff" to json("price" to tariff(r, delivery, cartTotal)))

    private fun ready(r: Request, cart: Cart) = cart.lines.filter { l -> r.data.variant(l.variantId)!!.let { it.stock > 0 && l.count <= it.stock } }

    fun find(r: Request, user: UserState, id: Int = r.paramInt("id")): MutableMap<String, Any?> =
        user.orders.firstOrNull { it["id"] == id } ?: throw ApiError(404, "order_not_found", "Заказ не найден")

    fun paid(r: Request, o: JsonObject) = o.int("id") in r.backend.paidOrders

    /** The order's status: an unpaid online order waits for its payment; once paid it is taken into work. */
    fun status(r: Request, o: JsonObject): String {
        val s = o.str("status")!!
        return if (s == "waitingPayment" && paid(r, o)) "created" else s
    }

    private fun statusJson(r: Request, o: JsonObject) = status(r, o).let { json("name" to STATUS_NAMES[it], "code" to it) }

    /** DeliveryResponse of an order. */
    private fun deliveryJson(r: Request, o: JsonObject): JsonObject {
        val d = r.data
        val delivery = PickupRoutes.delivery(d, o.int("deliveryId"))!!
        val date = json("date" to o.str("deliveryDate"))
        val courier = delivery.str("type") == "courier"
        // the carrier's tracking page of the order (TrackingRoutes) once it has a tracking number
        return json("name" to delivery.str("name"), "carrier" to PickupRoutes.carrier(d, delivery.int("carrierId"))
                + ("url" to o.str("trackingNumber")?.let { "${r.backend.url}tracking/$it/" }),
            "deliveryType" to delivery.str("type"),
            "typePickup" to if (courier) null else json("trackingNumber" to o.str("trackingNumber"), "deliveryDate" to date,
                "terminal" to PickupRoutes.terminal(d, PickupRoutes.points(d).first { it.id == o.int("terminalId") })),
            "typeCourier" to if (!courier) null else json("deliveryDate" to date, "address" to o["address"],
                // the carrier's tracking number and the courier (name, phone) once the shop hands the order over
                "trackingNumber" to o.str("trackingNumber"), "courierInformation" to o["courier"],
                "timeInterval" to (INTERVALS + EXPRESS_INTERVALS).firstOrNull { it.first == o.int("timeIntervalId") }
                    ?.let { json("id" to it.first, "from" to it.second, "to" to it.third) }))
    }

    private fun productsJson(r: Request, o: JsonObject) = o.objs("lines").map { l ->
        val v = r.data.variant(l.int("variantId")!!)!!
        json("id" to v.id.toString(), "image" to ProductViews.image(r, v.product), "quantity" to l.int("count").toString())
    }

    private fun patternStatus(user: UserState, o: JsonObject) =
        o.int("autoOrderPatternId")?.let { id -> user.autoOrders.firstOrNull { it["id"] == id }?.get("status") ?: "deleted" }

    /** UpcomingOrderResponse. */
    fun upcoming(r: Request, user: UserState, o: JsonObject) = json(
        "id" to o.int("id"), "orderNumber" to o.str("number"), "delivery" to deliveryJson(r, o), "orderStatus" to statusJson(r, o),
        "notificationType" to o.str("notification"), "recipient" to o["recipient"], "paymentType" to payment(r.data, o.int("paymentTypeId")),
        "products" to productsJson(r, o), "cost" to o["receipt"].obj().int("totalPrice"), "discount" to o["receipt"].obj().let { it.int("preliminaryPrice")!! - it.int("discountPrice")!! },
        "addedBonuses" to o.int("addedBonuses"), "paid" to paid(r, o), "autoOrderPatternId" to o.int("autoOrderPatternId"),
        "autoOrderPatternStatus" to patternStatus(user, o), "orderType" to o.str("orderType"))

    /** OrderDetailResponse. */
    private fun detail(r: Request, user: UserState, o: JsonObject) = json(
        "id" to o.int("id"), "orderStatus" to statusJson(r, o), "paid" to paid(r, o), "notificationType" to o.str("notification"),
        "recipient" to o["recipient"], "paymentType" to payment(r.data, o.int("paymentTypeId")), "orderNumber" to o.str("number"),
        "delivery" to deliveryJson(r, o),
        "products" to o.objs("lines").map { l ->
            val v = r.data.variant(l.int("variantId")!!)!!
            json("id" to v.id, "image" to ProductViews.image(r, v.product), "quantity" to l.int("count").toString(), "price" to l.int("price"),
                "oldPrice" to l.int("oldPrice"), "brandName" to v.product.brand.name, "variantTitle" to v.title, "bonuses" to l.int("bonuses"),
                "title" to v.product.title, "hasFavorites" to ProductViews.isFavorite(user, v))
        },
        "receipt" to o["receipt"],
        "payUntilDate" to if (status(r, o) == "waitingPayment") o.str("payUntil") else null,
        "isEstimated" to false, "orderType" to o.str("orderType"), "isArchived" to (o["rating"] != null))

    /** AutoOrderResponse, for the pattern an order made. */
    private fun autoOrderJson(r: Request, o: JsonObject) = json(
        "id" to o.int("id"), "orderStatus" to statusJson(r, o),
        "receipt" to json("preliminaryPrice" to o["receipt"].obj().int("preliminaryPrice"), "totalPrice" to o["receipt"].obj().int("totalPrice")),
        "delivery" to json("deliveryDate" to o.str("deliveryDate")), "paymentType" to payment(r.data, o.int("paymentTypeId")),
        "paid" to paid(r, o), "products" to productsJson(r, o))

    /** DeliveryAddressResponse of a saved address. */
    private fun addressJson(r: Request, a: Address): JsonObject {
        val f = AddressRoutes.byUuid(r, a.uuid)
        return json("id" to a.id, "cityName" to f.city.shortName, "region" to f.city.fullName,
            "street" to "${f.street!!.str("type")} ${f.street.str("name")}", "houseNumber" to f.house, "apartment" to f.flat, "comment" to a.comment,
            "floor" to a.floor, "entrance" to a.entrance, "intercom" to a.intercom, "postalCode" to (f.street.int("postalCode") ?: 0),
            "uid" to a.uuid, "latitude" to "%.6f".format(java.util.Locale.US, f.lat), "longitude" to "%.6f".format(java.util.Locale.US, f.lng),
            "orderType" to "default")
    }

    /**
     * Makes an order of the cart's available lines: the cart's own receipt plus the delivery tariff, bonuses written
     * off, stock taken, the ordered lines (and promo code, bonuses, auto-order switch) leave the cart.
     */
    private fun place(r: Request, user: UserState, cart: Cart, express: Boolean, delivery: JsonObject, paymentTypeId: Int?,
                      notificationId: Int?, recipient: JsonObject?, address: Address?, terminal: PickupRoutes.Point?,
                      date: LocalDate?, intervalId: Int?, comment: String?, contactless: Boolean?, frequency: List<JsonObject>): JsonObject {
        val d = r.data
        val lines = ready(r, cart)
        if (lines.isEmpty()) badRequest("empty_cart", "Корзина пуста")
        val pay = payment(d, paymentTypeId)
        val note = notification(d, notificationId)
        val options = dates(delivery)
        val (day, intervals) = if (date == null) options.first() else options.firstOrNull { it.first == date }
            ?: badRequest("bad_request", "Дата доставки недоступна")
        val interval = if (intervals.isEmpty()) null else intervalId?.let { id -> intervals.firstOrNull { it.first == id }
            ?: badRequest("bad_request", "Интервал доставки недоступен") } ?: intervals.first()
        if (frequency.isNotEmpty()) {
            AutoOrderRoutes.dates(frequency, day, 1)
            cart.autoOrderStatus = "on"
        } else if (cart.autoOrderStatus == "on") badRequest("internal_error", "Укажите периодичность автозаказа")
        val receipt = CartRoutes.view(r, user, cart, express)["receipt"].obj().toMutableMap()
        val cartTotal = receipt.int("totalPrice")!!
        val cost = tariff(r, delivery, cartTotal)
        receipt["deliveryCost"] = cost
        receipt["totalPrice"] = cartTotal + cost
        receipt["discountPrice"] = cartTotal
        val auto = frequency.isNotEmpty()
        val id = r.backend.sessions.newId()
        val order = json("id" to id, "number" to "${100000 + id}", "created" to Sessions.date(Sessions.now()),
            "status" to if (pay.bool("onlinePaid") == true) "waitingPayment" else "created",
            "payUntil" to Sessions.date(Sessions.now().plusHours(1)),
            "paymentTypeId" to pay.int("id"), "notification" to note.str("code"), "recipient" to recipient,
            "deliveryId" to delivery.int("id"), "address" to address?.let { addressJson(r, it) }, "terminalId" to terminal?.id,
            "deliveryDate" to day(day), "timeIntervalId" to interval?.first, "comment" to comment, "contactless" to contactless,
            "lines" to lines.map { l ->
                val v = d.variant(l.variantId)!!
                json("variantId" to v.id, "count" to l.count, "price" to if (auto) d.autoOrderPrice(v) else d.price(v),
                    "oldPrice" to (d.oldPrice(v) ?: if (auto) d.price(v) else null), "bonuses" to d.bonuses(v))
            },
            "receipt" to receipt, "addedBonuses" to receipt.int(if (auto) "debitedBonusesAutoOrder" else "debitedBonuses"),
            "orderType" to when { express -> "express"; auto -> "autoOrder"; else -> "base" })
        user.bonusBalance -= receipt.int("usedBonuses") ?: 0
        lines.forEach { d.variant(it.variantId)!!.stock -= it.count }
        cart.lines.removeAll(lines)
        cart.promoCode = null
        cart.bonuses = 0
        cart.autoOrderStatus = "off"
        if (auto) {
            val where = address?.let { AddressRoutes.byUuid(r, it.uuid).fullValue } ?: terminal?.address
            val pattern = AutoOrderRoutes.create(r, user, frequency.map { json("type" to it.str("type"), "value" to it.int("value")) },
                where, listOf(autoOrderJson(r, order)))
            pattern["paymentTypeId"] = pay.int("id")
            order["autoOrderPatternId"] = pattern["id"]
        }
        user.orders += order
        return order
    }

    @Suppress("UNCHECKED_CAST")
    private fun tasks(user: UserState) = user.extra.getOrPut("tasks") { mutableMapOf<String, JsonObject>() } as MutableMap<String, JsonObject>

    /** The user as a recipient (of an express order that names none, or picked by the user's own id). */
    fun self(user: UserState) = RecipientRoutes.toJson(RecipientRoutes.own(user))

    private fun recipient(user: UserState, id: Int?): JsonObject? =
        if (id != null && id == user.id && user.registered) self(user)
        else id?.let { user.recipients.firstOrNull { x -> x.id == it } ?: notFound("Получатель не найден") }?.let { RecipientRoutes.toJson(it) }

    override fun register(router: Router) {
        router.get("/api/v5/mobile/orders/scenarios/") { r ->
            val user = r.user
            val d = r.data
            if (ready(r, user.cart).isEmpty()) badRequest("empty_cart", "Корзина пуста")
            val cartTotal = CartRoutes.view(r, user, user.cart, false)["receipt"].obj().int("totalPrice")!!
            val city = PickupRoutes.cityOf(r, user)
            val deliveries = d.deliveries.filter { it.bool("express") != true }
                .filter { it.str("type") == "courier" || PickupRoutes.terminals(d, it.int("id")!!, city).isNotEmpty() }
            val last = user.orders.lastOrNull { it["orderType"] != "express" }
            ok(json(
                "scenarios" to deliveries.flatMap { del ->
                    d.paymentTypes.map { p ->
                        json("id" to del.int("id")!! * 100 + p.int("id")!!, "delivery" to deliveryScenario(r, del, cartTotal),
                            "deliveryDates" to datesJson(del), "paymentType" to payment(d, p.int("id")), "notificationType" to notifications(d),
                            "availableContactless" to (del.str("type") == "courier" && p.bool("onlinePaid") == true))
                    }
                },
                "blockers" to r.backend.blockers.toList(),
                "frequencyTypes" to if (user.cart.autoOrderStatus != "on") null else listOf(
                    json("type" to "dayWeek", "availableValues" to (1..7).toList(), "description" to "День недели"),
                    json("type" to "periodWeek", "availableValues" to (1..4).toList(), "description" to "Раз в несколько недель"),
                    json("type" to "dayMonth", "availableValues" to (1..28).toList(), "description" to "День месяца")),
                "autoFillData" to last?.let { o ->
                    json("timeIntervalId" to o["timeIntervalId"], "deliveryId" to o["deliveryId"],
                        "recipientId" to o["recipient"].obj().int("id")?.takeIf { id -> id == user.id || user.recipients.any { it.id == id } },
                        "addressId" to o["address"].obj().int("id")?.takeIf { id -> user.addresses.any { it.id == id } },
                        "notificationTypeId" to d.notificationTypes.firstOrNull { it.str("code") == o["notification"] }?.int("id"),
                        "paymentTypeId" to o["paymentTypeId"], "pickupTerminalId" to o["terminalId"], "comment" to o["comment"],
                        "contactLessDelivery" to o["contactless"])
                },
            ))
        }
        router.post("/api/v5/mobile/orders/") { r ->
            val user = r.user
            val b = r.json
            val delivery = PickupRoutes.delivery(r.data, b.int("deliveryId"))?.takeIf { it.bool("express") != true }
                ?: badRequest("bad_request", "Неизвестный способ доставки")
            val courier = delivery.str("type") == "courier"
            val address = if (!courier) null else user.addresses.firstOrNull { it.id == b.int("addressId") }
                ?: throw ApiError(404, "address_not_found", "Адрес не найден")
            val terminal = if (courier) null else PickupRoutes.terminals(r.data, delivery.int("id")!!, PickupRoutes.cityOf(r, user))
                .firstOrNull { it.id == b.int("pickupTerminalId") } ?: badRequest("bad_request", "Пункт выдачи не найден")
            val order = place(r, user, user.cart, false, delivery, b.int("paymentTypeId"), b.int("notificationTypeId"),
                recipient(user, b.int("recipientId") ?: badRequest("bad_request", "Укажите получателя")), address, terminal,
                parseDay(b.str("deliveryDate")), b.int("timeIntervalId"), b.str("comment"), b.bool("contactLessDelivery"), b.objs("frequency"))
            ok(upcoming(r, user, order))
        }
        router.get("/api/v5/mobile/orders/express/form-data/") { r ->
            val user = r.user
            val d = r.data
            val address = user.addresses.firstOrNull { it.id == user.expressAddressId }
                ?: throw ApiError(400, "address_express_not_found", "Укажите адрес экспресс-доставки")
            val delivery = d.deliveries.first { it.bool("express") == true }
            val cartTotal = CartRoutes.view(r, user, user.expressCart, true)["receipt"].obj().int("totalPrice")!!
            ok(json("resultType" to "success", "address" to AddressRoutes.toJson(r, address), "deliveryDates" to datesJson(delivery),
                "paymentTypes" to d.paymentTypes.map { payment(d, it.int("id")) },
                "cartItems" to user.expressCart.lines.map { l ->
                    val v = d.variant(l.variantId)!!
                    json("id" to l.id, "productId" to v.id, "availableCount" to v.stock, "countInCart" to l.count,
                        "thumbnails" to listOf(ProductViews.image(r, v.product)), "title" to v.product.title,
                        "type" to if (v.stock > 0 && l.count <= v.stock) "ready" else "notAvailable")
                },
                "notificationTypes" to notifications(d), "delivery" to deliveryScenario(r, delivery, cartTotal)))
        }
        router.post("/api/v5/mobile/orders/express/") { r ->
            val user = r.user
            val b = r.json
            val address = user.addresses.firstOrNull { it.id == user.expressAddressId }
                ?: throw ApiError(400, "address_express_not_found", "Укажите адрес экспресс-доставки")
            val delivery = r.data.deliveries.first { it.bool("express") == true }
            val intervalId = b.int("timeIntervalId")
            val date = dates(delivery).firstOrNull { (_, list) -> intervalId == null || list.any { it.first == intervalId } }?.first
                ?: badRequest("bad_request", "Интервал доставки недоступен")
            val order = place(r, user, user.expressCart, true, delivery, b.int("paymentTypeId") ?: r.data.paymentTypes.first().int("id"),
                b.int("notificationMethodId") ?: r.data.notificationTypes.first().int("id"), recipient(user, b.int("recipientId")) ?: self(user),
                address, null, date, intervalId, b.str("comment"), null, emptyList())
            ok(upcoming(r, user, order))
        }
        router.get("/api/v5/mobile/orders/") { r ->
            val user = r.user
            val statuses = r.qAll("status").filter { it.isNotEmpty() }
            val list = user.orders.filter { statuses.isEmpty() || status(r, it) in statuses }.reversed()
            val limit = (r.qInt("limit") ?: 10).coerceAtLeast(1)
            val page = (r.qInt("page") ?: 1).coerceAtLeast(1)
            ok(json("orders" to list.drop((page - 1) * limit).take(limit).map { upcoming(r, user, it) }, "totalCount" to list.size))
        }
        router.get("/api/v5/mobile/orders/pickups/") { r ->
            val user = r.user
            val city = PickupRoutes.cityOf(r, user)
            ok(r.qAll("ids").mapNotNull { it.toIntOrNull() }.distinct().flatMap { id ->
                PickupRoutes.terminals(r.data, id, city).map { PickupRoutes.toJson(r.data, it, id, r.backend.url) }
            })
        }
        router.post("/api/v5/mobile/orders/schedule/previously/") { r ->
            r.user
            val from = parseDay(r.json.str("firstOrderDate")) ?: today().plusDays(1)
            ok(AutoOrderRoutes.dates(r.json.objs("frequency"), from).map { json("deliveryDate" to day(it), "modification" to false) })
        }
        router.get("/api/v5/mobile/orders/{id}/") { r -> r.user.let { ok(detail(r, it, find(r, it))) } }
        router.get("/api/v5/mobile/orders/{id}/actions/") { r ->
            val user = r.user
            val o = find(r, user)
            ok(if (paid(r, o) || status(r, o) !in setOf("created", "waitingPayment")) badRequest("no_available_payment_methods", "Способ оплаты заказа уже нельзя изменить") else
                listOf(json("action" to "update", "field" to "paymentType", "items" to r.data.paymentTypes.map { payment(r.data, it.int("id")) })))
        }
        router.put("/api/v5/mobile/orders/{id}/payment-type/") { r ->
            val user = r.user
            val o = find(r, user)
            val taskId = UUID.randomUUID().toString()
            val result = when {
                paid(r, o) -> json("status" to "error", "error" to json("code" to "order_paid", "message" to "Заказ уже оплачен"))
                status(r, o) !in setOf("created", "waitingPayment") ->
                    json("status" to "error", "error" to json("code" to "order_not_editable", "message" to "Заказ уже нельзя изменить"))
                else -> {
                    val pay = payment(r.data, r.json.int("paymentTypeId"))
                    o["paymentTypeId"] = pay.int("id")
                    o["status"] = if (pay.bool("onlinePaid") == true) "waitingPayment" else "created"
                    o["payUntil"] = Sessions.date(Sessions.now().plusHours(1))
                    json("status" to "success", "payload" to listOf(o.int("id").toString()))
                }
            }
            tasks(user)[taskId] = result
            ok(json("taskId" to taskId))
        }
        router.get("/api/v5/mobile/tasks/{id}/") { r ->
            ok(tasks(r.user)[r.param("id")] ?: notFound("Задача не найдена"))
        }
        router.post("/api/v5/mobile/orders/{id}/repeat/") { r ->
            val user = r.user
            val o = find(r, user)
            val added = o.objs("lines").count { l ->
                val v = r.data.variant(l.int("variantId")!!)!!
                if (v.stock <= 0) return@count false
                val line = user.cart.lines.firstOrNull { it.variantId == v.id }
                    ?: CartLine(r.backend.sessions.newId(), v.id, 0).also { user.cart.lines += it }
                line.count = minOf(line.count + l.int("count")!!, v.stock)
                true
            }
            if (added == 0) badRequest("product_not_available", "Товаров заказа нет в наличии")
            empty
        }
        router.post("/api/v5/mobile/orders/{id}/rating/") { r ->
            val user = r.user
            val o = find(r, user)
            val b = r.json
            val rating = b.int("rating") ?: badRequest("bad_request", "Не указана оценка")
            if (rating !in 1..5) badRequest("bad_request", "Оценка должна быть от 1 до 5")
            val tags = b["reasonTags"].list().map { it.toString() }
            if (tags.any { it !in RATING_TAGS }) badRequest("bad_request", "Неизвестная причина оценки")
            o["rating"] = json("rating" to rating, "comment" to b.str("comment"), "reasonTags" to tags)
            empty
        }
    }
}
