// A stand-in for the shop's server, for runs and tests: the auto-order API (petshop/network/api/AutoOrderApi):
// each user's auto-order patterns (made by create() when an order is placed with auto-order on), their form
// data, next delivery dates computed from the frequency, edits and deletion, and the cart's auto-order switch.
package stubs.backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

/**
 * Patterns are plain maps kept in the user's in-memory state. Deletion only sets status to
 * "deleted", so a deleted pattern leaves the list but can still be read, edited and given dates by
 * id. The form data is fixed: three time intervals and three frequency types with set values. A
 * pattern that is asked for only has to exist.
 */
object AutoOrderRoutes : Routes {
    private val OUT = listOf("id", "title", "frequency", "status", "address", "savedAmount", "informer", "orders")

    /** Makes a pattern for the user (for the orders routes: an order placed with auto-order on). */
    fun create(r: Request, user: UserState, frequency: List<JsonObject>, address: String?, orders: List<JsonObject>): MutableMap<String, Any?> {
        val id = r.backend.sessions.newId()
        return json("id" to id, "title" to "Автозаказ №${user.autoOrders.size + 1}", "frequency" to frequency, "status" to "active",
            "address" to address, "savedAmount" to 0, "orders" to orders, "paymentTypeId" to 1).also { user.autoOrders += it }
    }

    private fun find(r: Request, user: UserState, id: Int = r.paramInt("id")) =
        user.autoOrders.firstOrNull { it.obj().int("id") == id } ?: notFound("Автозаказ не найден")

    private fun out(p: Map<String, Any?>) = p.filterKeys { it in OUT }

    /** The next deliveries: a weekday (dayWeek 1-7, Sunday also 0, as the app sends it) every N weeks (periodWeek), or a day of the month (dayMonth). */
    fun dates(frequency: List<JsonObject>, from: LocalDate, n: Int = 5): List<LocalDate> {
        val f = frequency.associate { it.str("type") to it.int("value") }
        f["dayMonth"]?.let { day ->
            if (day !in 1..28) badRequest("bad_request", "День месяца должен быть от 1 до 28")
            val first = from.withDayOfMonth(day).let { if (it.isBefore(from)) it.plusMonths(1) else it }
            return (0 until n).map { first.plusMonths(it.toLong()) }
        }
        val weeks = (f["periodWeek"] ?: 1).also { if (it !in 1..8) badRequest("bad_request", "Период должен быть от 1 до 8 недель") }
        val first = f["dayWeek"]?.let { from.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(if (it == 0) 7 else it.coerceIn(1, 7)))) } ?: from
        return (0 until n).map { first.plusWeeks(weeks.toLong() * it) }
    }

    private fun iso(d: LocalDate) = Sessions.date(d.atTime(10, 0).atOffset(ZoneOffset.UTC))

    override fun register(router: Router) {
        router.get("/api/v5/mobile/auto_orders/patterns/") { r ->
            ok(r.user.autoOrders.filter { it["status"] != "deleted" }.map { out(it) })
        }
        router.get("/api/v5/mobile/auto_orders/patterns/form-data/") { r ->
            find(r, r.user, r.qInt("patternId") ?: notFound("Автозаказ не найден"))
            ok(json(
                "timeIntervals" to listOf(json("id" to 1, "from" to "09:00", "to" to "13:00"), json("id" to 2, "from" to "13:00", "to" to "17:00"),
                    json("id" to 3, "from" to "17:00", "to" to "21:00")),
                "frequencyTypes" to listOf(
                    json("type" to "dayWeek", "availableValues" to (1..7).toList(), "description" to "День недели"),
                    json("type" to "periodWeek", "availableValues" to (1..4).toList(), "description" to "Раз в несколько недель"),
                    json("type" to "dayMonth", "availableValues" to (1..28).toList(), "description" to "День месяца")),
            ))
        }
        router.get("/api/v5/mobile/auto_orders/patterns/{id}/") { r -> ok(out(find(r, r.user))) }
        router.delete("/api/v5/mobile/auto_orders/patterns/{id}/") { r ->
            find(r, r.user)["status"] = "deleted"; empty
        }
        router.post("/api/v5/mobile/auto_orders/patterns/{id}/frequency/") { r ->
            find(r, r.user)
            // Dates start from tomorrow in UTC, and iso stamps each one 10:00 UTC, a delivery time
            // this stub makes up.
            val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1)
            ok(dates(r.json.objs("frequency"), tomorrow).map { json("deliveryDate" to iso(it), "modification" to false) })
        }
        router.put("/api/v5/mobile/auto_orders/patterns/{id}/") { r ->
            val p = find(r, r.user)
            val b = r.json
            val status = b.str("status") ?: badRequest("bad_request", "Не указан статус")
            if (status !in setOf("active", "not_active", "deleted")) badRequest("bad_request", "Неизвестный статус")
            p["status"] = status
            b.int("paymentTypeId")?.let { p["paymentTypeId"] = it }
            b.str("deliveryDesiredDate")?.let { p["deliveryDesiredDate"] = it }
            b.int("deliveryDesiredTimeId")?.let { if (it !in 1..3) badRequest("bad_request", "Неизвестный интервал"); p["deliveryDesiredTimeId"] = it }
            if (b.containsKey("frequency")) {
                dates(b.objs("frequency"), LocalDate.now(ZoneOffset.UTC), 1)
                p["frequency"] = b.objs("frequency").map { json("type" to it.str("type"), "value" to it.int("value")) }
            }
            ok(p.filterKeys { it in setOf("id", "title", "frequency", "status", "deliveryDesiredDate", "deliveryDesiredTimeId", "paymentTypeId") })
        }
        router.post("/api/v3/mobile/auto_orders/status/") { r ->
            val user = r.user
            when (val status = r.json.str("status")) {
                "on", "off" -> if (user.cart.lines.isEmpty()) badRequest("empty_cart", "Корзина пуста") else user.cart.autoOrderStatus = status
                else -> badRequest("bad_request", "Статус можно только включить или выключить")
            }
            ok(json("cart" to CartRoutes.view(r, user, user.cart, false)))
        }
    }
}
