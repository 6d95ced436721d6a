// A stand-in for the shop's server, for runs and tests: the carrier's tracking page of an order (the carrier's url in an
// order's delivery, OrdersRoutes), its number and status.
package stubs.backend

object TrackingRoutes : Routes {
    override fun register(router: Router) {
        router.get("/tracking/{number}/") { r ->
            val o = r.backend.sessions.users.flatMap { it.orders }.firstOrNull { it["trackingNumber"] == r.param("number") } ?: notFound()
            val page = "<html><body><h1>${r.param("number")}</h1><p>${OrdersRoutes.STATUS_NAMES[OrdersRoutes.status(r, o)]}</p></body></html>"
            Reply(200, null, "text/html; charset=utf-8", page.toByteArray())
        }
    }
}
