// A stand-in for the shop's server, for runs and tests: per-token state (users and what each keeps: carts,
// favorites, addresses, recipients, auto-orders, orders), sessions, devices and confirmation codes.
package stubs.backend

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

class CartLine(val id: Int, val variantId: Int, var count: Int, var engraving: MutableList<String>? = null)

class Cart {
    val lines = mutableListOf<CartLine>()
    var promoCode: String? = null
    var bonuses: Int = 0
    var autoOrderStatus: String = "off"
    fun line(id: Int): CartLine = lines.firstOrNull { it.id == id } ?: throw ApiError(404, "product_not_found", "Товар не найден в корзине")
}

class Address(var id: Int, val uuid: String, var comment: String?, var floor: String?,
              var entrance: String?, var intercom: String?)

class Recipient(val id: Int, var firstName: String, var lastName: String?, var phone: String, var email: String?)

/** What one user (signed in or a guest session) keeps on the server. */
class UserState(val id: Int, var bonusBalance: Int) {
    var phone: String? = null
    var email: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var cityId: Int? = null
    var subscribe: Boolean = false
    val registered get() = phone != null || email != null

    val cart = Cart()
    val expressCart = Cart()
    val favorites = linkedSetOf<Int>()
    val addresses = mutableListOf<Address>()
    var expressAddressId: Int? = null
    val recipients = mutableListOf<Recipient>()
    val autoOrders = mutableListOf<MutableMap<String, Any?>>()
    val orders = mutableListOf<MutableMap<String, Any?>>()
    /** Room for the later route groups (orders, profile, purchase) to keep their own values. */
    val extra = mutableMapOf<String, Any?>()
}

class Token(val value: String, val user: UserState, val expires: OffsetDateTime)

class Sessions(private val backend: StubBackend) {
    private var nextId = 1
    fun newId() = nextId++

    val users = mutableListOf<UserState>()
    private val access = mutableMapOf<String, Token>()
    private val refresh = mutableMapOf<String, Token>()
    private val revoked = mutableSetOf<String>()
    /** deviceId -> the device body it registered with, and the user it was tied to. */
    val devices = mutableMapOf<String, MutableMap<String, Any?>>()
    /** "device|phone" or "recovery|phone-or-email" -> the code last "sent". */
    val codes = mutableMapOf<String, String>()

    fun newUser(): UserState = UserState(newId(), backend.data.newUserBonuses).also { users += it }

    /**
     * The user of an access token. A token this server never issued opens a guest session kept under that
     * token; a revoked (logged-out) or expired one is refused the way the API refuses it.
     */
    fun userFor(token: String?): UserState {
        if (token.isNullOrBlank()) throw ApiError(401, "invalid_jwt_token", "Требуется авторизация")
        if (token in revoked) throw ApiError(401, "invalid_jwt_token", "Сессия завершена")
        val t = access[token] ?: Token(token, newUser(), now().plusYears(1)).also { access[token] = it }
        if (t.expires.isBefore(now())) throw ApiError(401, "expired_jwt_token", "Срок действия токена истёк")
        return t.user
    }

    /** A fresh access/refresh pair for the user, in RenewTokenResponse's shape. */
    fun issue(user: UserState): JsonObject {
        val a = Token("at-" + UUID.randomUUID(), user, now().plusHours(1))
        val r = Token("rt-" + UUID.randomUUID(), user, now().plusDays(30))
        access[a.value] = a
        refresh[r.value] = r
        return json("accessToken" to tokenJson("access_token", a), "refreshToken" to tokenJson("refresh_token", r))
    }

    fun renew(refreshToken: String?): JsonObject {
        val t = refreshToken?.let { refresh.remove(it) }
            ?: throw ApiError(401, "wrong_refresh_token", "Недействительный токен обновления")
        if (t.expires.isBefore(now())) throw ApiError(401, "session_not_renewable", "Сессия истекла")
        return issue(t.user)
    }

    fun revoke(token: String) {
        val user = access.remove(token)?.user ?: return
        revoked += token
        refresh.entries.removeIf { it.value.user === user }
    }

    /** Makes an access token expire now (a test's own call, to drive the app's renewal path). */
    fun expire(token: String) {
        access[token]?.let { access[token] = Token(it.value, it.user, now().minusSeconds(1)) }
    }

    private fun tokenJson(name: String, t: Token) = json("name" to name, "value" to t.value, "expiration" to date(t.expires))

    companion object {
        private val FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
        fun now(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)
        /** Dates as the app parses them ("yyyy-MM-dd'T'HH:mm:ssZZ"). */
        fun date(t: OffsetDateTime): String = FORMAT.format(t)
    }
}
