// A stand-in for the shop's server, for runs and tests: the HTTP server on 127.0.0.1 (a free port), holding
// the data file, the per-token state and the routes of every API group. Start it in-process with
// StubBackend().start() (its url is the app's base URL), or on its own with main(), which prints its address.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubBackend(val data: StubData = StubData.load()) {
    val sessions = Sessions(this)
    val router = Router()
    /** Everything the server printed (codes "sent", bank forms), for a test to read like a user would. */
    val log = mutableListOf<String>()
    private var server: HttpServer? = null
    /** Orders that a test's own call marked paid; the purchase stand-in answers unpaid for every other order. */
    val paidOrders = mutableSetOf<Int>()

    fun markPaid(orderId: Int) = synchronized(this) { paidOrders += orderId }
    /** Paths whose next request answers the API's 500 (a test's failure switch: a load that fails once). */
    val failOnce = mutableSetOf<String>()
    /** The order form's blockers (OrderBlockerResponse objects) the order scenarios answer with: a test sets them. */
    val blockers = mutableListOf<JsonObject>()

    init {
        groups.forEach { it.register(router) }
    }

    val port: Int get() = server?.address?.port ?: error("not started")
    /** The base URL to point the app at, ending in a slash. */
    val url: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): StubBackend {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        s.start()
        server = s
        log("Сервер запущен: $url")
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun log(line: String) {
        synchronized(log) { log += line }
        println("[stub-backend] $line")
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val uri = ex.requestURI
            if (synchronized(this) { failOnce.remove(uri.rawPath) }) throw ApiError(500, "internal_error", "Внутренняя ошибка сервера")
            val headers = ex.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() }
            val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = try { Json.parse(bodyText) } catch (e: Exception) { badRequest("bad_request", "Некорректный JSON") }
            val (handler, params) = router.match(ex.requestMethod, uri.rawPath)
            val request = Request(ex.requestMethod, uri.rawPath, params, parseQuery(uri.rawQuery), headers, body, this)
            synchronized(this) { handler(request) }
        } catch (e: ApiError) {
            e.reply()
        } catch (e: Exception) {
            log("Ошибка: ${ex.requestMethod} ${ex.requestURI}: $e")
            ApiError(500, "internal_error", "Внутренняя ошибка сервера").reply()
        }
        val bytes = reply.bytes ?: reply.body?.let { Json.write(it).toByteArray() } ?: ByteArray(0)
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            k to URLDecoder.decode(if (i < 0) "" else it.substring(i + 1), "UTF-8")
        }.groupBy({ it.first }, { it.second })

    companion object {
        /** Every API group; a new group is one more entry in this list. */
        val groups: List<Routes> = listOf(
            CatalogRoutes, CartRoutes, CityRoutes, ContentsRoutes, DeeplinkRoutes, AuthRoutes,
            FavoritesRoutes, AddressRoutes, AutoOrderRoutes, RecipientRoutes, StaticRoutes,
            OrdersRoutes, ProfileRoutes, PurchaseRoutes, PickupRoutes, TrackingRoutes,
        )
    }
}

/** Runs the server on its own: prints its address and serves until stopped (an optional argument: the port). */
fun main(args: Array<String>) {
    val backend = StubBackend().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(backend.url)
    Thread.currentThread().join()
}
