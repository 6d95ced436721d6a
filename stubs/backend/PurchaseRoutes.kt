// A stand-in for the shop's server, for runs and tests: the purchase API (api/PurchaseApi). Registering a card
// payment gives the address of a bank form on this server (no card is charged; sending the form marks the order paid);
// a fast payment (SBP) gives a QR payload that points at this server too. The result of a payment answers unpaid
// unless the card form was sent or a test's own call StubBackend.markPaid(orderId) marked the order paid.
package stubs.backend

object PurchaseRoutes : Routes {
    private fun payable(r: Request, user: UserState, online: String): JsonObject {
        val o = OrdersRoutes.find(r, user, r.json.int("orderId") ?: badRequest("bad_request", "Не указан заказ"))
        if (OrdersRoutes.paid(r, o)) badRequest("order_paid", "Заказ уже оплачен")
        val code = OrdersRoutes.payment(r.data, o.int("paymentTypeId"))
        if (code.bool("onlinePaid") != true || (code.str("code") == "Sbp") != (online == "sbp"))
            badRequest("bad_request", "Заказ оплачивается другим способом")
        if (OrdersRoutes.status(r, o) != "waitingPayment") badRequest("order_not_editable", "Заказ нельзя оплатить")
        return o
    }

    override fun register(router: Router) {
        router.post("/api/v5/mobile/purchase/register/") { r ->
            val o = payable(r, r.user, "card")
            (o as MutableMap<String, Any?>)["purchase"] = "card"
            val url = "${r.backend.url}bank/form/${o.int("id")}/"
            r.backend.log("Платёжная форма банка для заказа №${o.str("number")}: $url")
            ok(json("paymentUrl" to url, "orderNumber" to o.str("number")))
        }
        router.post("/api/v5/mobile/purchase/register/sbp/") { r ->
            val o = payable(r, r.user, "sbp")
            (o as MutableMap<String, Any?>)["purchase"] = "sbp"
            ok(json("invoiceStatus" to "created", "expirationTime" to Sessions.date(Sessions.now().plusMinutes(15)),
                "qrPayload" to "${r.backend.url}bank/sbp/${o.int("id")}/", "orderNumber" to o.str("number")))
        }
        router.get("/api/v5/mobile/purchase/{id}/result/") { r ->
            val user = r.user
            val o = OrdersRoutes.find(r, user)
            val online = OrdersRoutes.payment(r.data, o.int("paymentTypeId")).bool("onlinePaid") == true
            val result = when {
                OrdersRoutes.paid(r, o) -> "success"
                o["bankProcessing"] == true -> "process" // a payment the bank still processes (a test sets it)
                online -> "error"
                else -> "created"
            }
            val order = OrdersRoutes.upcoming(r, user, o).filterKeys {
                it in setOf("id", "orderStatus", "paid", "notificationType", "recipient", "paymentType", "autoOrderPatternId", "delivery",
                    "products", "orderType")
            } + ("receipt" to o["receipt"])
            ok(json("resultType" to result, "order" to order))
        }
        // The bank's pages: the card form (a stand-in: no card is charged) is sent to the return address, which marks the
        // order registered for a card payment paid; the app waits for that address ("success" in it).
        router.get("/bank/form/{id}/") { r -> page("Оплата заказа", "Это страница-заглушка банка: карта не списывается.",
            "<form method=\"get\" action=\"/bank/form/${r.param("id")}/success/\"><input name=\"card\" placeholder=\"Номер карты\"><button>Оплатить</button></form>") }
        router.get("/bank/form/{id}/success/") { r ->
            val id = r.param("id").toInt()
            r.backend.sessions.users.flatMap { it.orders }.firstOrNull { it.int("id") == id && it["purchase"] == "card" } ?: notFound("Нет оплаты картой")
            r.backend.markPaid(id)
            page("Оплата прошла", "Заказ оплачен, вернитесь в приложение.")
        }
        router.get("/bank/sbp/{id}/") { page("Оплата по СБП", "Это страница-заглушка банка: оплата по СБП здесь не проводится, заказ остаётся неоплаченным.") }
    }

    private fun page(title: String, text: String, form: String = "") = Reply(200, null, "text/html; charset=utf-8",
        "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p>$form</body></html>".toByteArray())
}
