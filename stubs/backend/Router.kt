// A stand-in for the shop's server, for runs and tests: the router (method + path pattern -> handler),
// the request and reply types and the API's error answer (ru/teldevex/petshop/network/models/error).
package stubs.backend

import java.net.URLDecoder

class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    private val headers: Map<String, String>,
    val body: Any?,
    val backend: StubBackend,
) {
    fun header(name: String): String? = headers[name.lowercase()]?.takeIf { it.isNotBlank() }
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qAll(name: String): List<String> = query[name].orEmpty()
    fun qInt(name: String): Int? = q(name)?.toIntOrNull()
    fun qDouble(name: String): Double? = q(name)?.toDoubleOrNull()
    fun param(name: String): String = params.getValue(name)
    fun paramInt(name: String): Int = param(name).toIntOrNull() ?: throw ApiError(404, "not_found", "Не найдено")
    val json: JsonObject get() = body.obj()
    val data: StubData get() = backend.data

    /** The caller's state, from the X-Bearer-Token header (refused as the API does when it is missing). */
    val user: UserState get() = backend.sessions.userFor(header("X-Bearer-Token"))

    /** The user of the token if one is sent, else null (anonymous catalog calls). */
    val userOrNull: UserState? get() = header("X-Bearer-Token")?.let { backend.sessions.userFor(it) }
}

class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8", val bytes: ByteArray? = null)

fun ok(body: Any?) = Reply(200, body)
val empty = Reply(200, null)

/** An answer in the API's error model: {"errorCode": ..., "errorMessage": ...}. */
class ApiError(val status: Int, val errorCode: String, val errorMessage: String) : RuntimeException(errorMessage) {
    fun reply() = Reply(status, json("errorCode" to errorCode, "errorMessage" to errorMessage))
}

fun notFound(what: String = "Не найдено"): Nothing = throw ApiError(404, "not_found", what)
/** The refusals' codes that the app's table (AuthErrorMapper.errorsByCode) lacks: the app would leave such an answer to
 * Retrofit, whose "HTTP 400 Bad Request" the user would read, so badRequest sends the table's internal_error and the
 * app shows the refusal's message. */
private val codesTheAppLacks = setOf("bad_request", "product_not_available", "order_paid", "order_not_editable")
fun badRequest(code: String, message: String): Nothing = throw ApiError(400, if (code in codesTheAppLacks) "internal_error" else code, message)

/** Routes of one API group; StubBackend.groups lists them all. */
interface Routes {
    fun register(router: Router)
}

class Router {
    private class Route(val method: String, val pattern: String, val regex: Regex, val names: List<String>, val handler: (Request) -> Reply)

    private val routes = mutableListOf<Route>()

    /** A pattern like "/api/v3/mobile/cart/product/{cartProductId}/"; the trailing slash is optional on match. */
    fun on(method: String, pattern: String, handler: (Request) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val re = pattern.trimEnd('/').split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }
        routes += Route(method, pattern, Regex("$re/?"), names, handler)
    }

    fun get(p: String, h: (Request) -> Reply) = on("GET", p, h)
    fun post(p: String, h: (Request) -> Reply) = on("POST", p, h)
    fun put(p: String, h: (Request) -> Reply) = on("PUT", p, h)
    fun delete(p: String, h: (Request) -> Reply) = on("DELETE", p, h)

    /** Finds the handler and the path parameters; a known path with another method is a 405. */
    fun match(method: String, path: String): Pair<(Request) -> Reply, Map<String, String>> {
        var pathKnown = false
        for (r in routes) {
            val m = r.regex.matchEntire(path) ?: continue
            pathKnown = true
            if (r.method != method) continue
            val params = r.names.mapIndexed { i, n -> n to URLDecoder.decode(m.groupValues[i + 1], "UTF-8") }.toMap()
            return r.handler to params
        }
        if (pathKnown) throw ApiError(405, "method_not_allowed", "Метод не поддерживается")
        throw ApiError(404, "not_found", "Неизвестный адрес: $path")
    }

    fun describe(): List<String> = routes.map { "${it.method} ${it.pattern}" }
}
