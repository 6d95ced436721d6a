// A stand-in for the shop's server, for runs and tests: the auth API (petshop/network/api/AuthApi) and token
// renewal. Device registration gives a device id; a confirmation code is "sent" by printing it to the server's
// log (no SMS, no e-mail), and a wrong code is refused with the API's error model; sign-in, sign-up, password
// sign-in, recovery and logout hand out access/refresh token pairs (RenewTokenResponse).
package stubs.backend

import java.util.UUID
import kotlin.random.Random

/**
 * All state lives in memory in r.backend.sessions: devices, users, and codes keyed by
 * "deviceId|phone" for sign-in and sign-up or by "recovery|phone-or-email" for recovery. A code is
 * removed only after a successful sign-in, sign-up or password change. The check never looks at a
 * code's age, so a code stays valid until then, whatever lifetime the reply names.
 */
object AuthRoutes : Routes {
    /** The token renewal path (the app's renewToken call: X-DEVICE-ID, X-Fingerprint, body {"refreshToken"}). */
    const val RENEW = "/api/v5/mobile/auth/token/renew/"

    fun phone(raw: String?): String {
        val digits = raw.orEmpty().filter { it.isDigit() }
        if (digits.length < 10) badRequest("bad_request", "Некорректный номер телефона")
        return "+7" + digits.takeLast(10)
    }

    private fun device(r: Request): String {
        val id = r.header("X-DEVICE-ID")
        if (id == null || id !in r.backend.sessions.devices) throw ApiError(400, "cannot_identify_user", "Устройство не зарегистрировано")
        return id
    }

    private fun byPhone(r: Request, phone: String) = r.backend.sessions.users.firstOrNull { it.phone == phone }
    private fun byLogin(r: Request, login: String) = r.backend.sessions.users.firstOrNull {
        it.email.equals(login.trim(), ignoreCase = true) || (login.count { c -> c.isDigit() } >= 10 && it.phone == phone(login))
    }

    /** "Sends" a code: prints it to the log, where the user reads it. */
    fun send(r: Request, key: String, to: String): String {
        val code = "%04d".format(Random.nextInt(10000))
        r.backend.sessions.codes[key] = code
        r.backend.log("Код подтверждения для $to: $code")
        return code
    }

    fun check(r: Request, key: String, code: String?) {
        if (code.isNullOrEmpty() || r.backend.sessions.codes[key] != code.trim())
            badRequest("wrong_security_code", "Неверный код подтверждения")
    }

    private fun newPassword(body: JsonObject): String {
        val password = body.str("password").orEmpty()
        if (password.length < 6) badRequest("bad_request", "Пароль должен быть не короче 6 символов")
        if (password != body.str("confirmPassword")) badRequest("bad_request", "Пароли не совпадают")
        return password
    }

    override fun register(router: Router) {
        val registerDevice = { r: Request ->
            // The token header, when sent, is either a device id this server gave (its record is updated and the
            // same id answered) or a user's access token (the new device is tied to that user).
            val sent = r.header("X-Bearer-Token")
            val known = sent != null && sent in r.backend.sessions.devices
            val id = if (known) sent!! else UUID.randomUUID().toString()
            r.backend.sessions.devices[id] = r.json.toMutableMap().apply {
                if (sent != null && !known) put("userId", r.user.id)
            }
            ok(json("deviceId" to id))
        }
        router.post("/api/v5/mobile/auth/device/", registerDevice)

        router.post(RENEW) { r -> ok(r.backend.sessions.renew(r.json.str("refreshToken"))) }

        router.post("/api/v5/mobile/auth/confirm-code/send/") { r ->
            val deviceId = device(r)
            val phone = phone(r.json.str("phone"))
            send(r, "$deviceId|$phone", phone)
            ok(json("lifetime" to r.data.codeLifetime, "type" to "sms", "userExists" to (byPhone(r, phone) != null)))
        }
        router.post("/api/v5/mobile/auth/login/code/") { r ->
            val deviceId = device(r)
            val phone = phone(r.json.str("phone"))
            check(r, "$deviceId|$phone", r.json.str("code"))
            val user = byPhone(r, phone) ?: badRequest("user_not_found", "Пользователь не найден")
            r.backend.sessions.codes.remove("$deviceId|$phone")
            ok(r.backend.sessions.issue(user))
        }
        router.post("/api/v5/mobile/auth/signup/code/") { r ->
            val deviceId = device(r)
            val phone = phone(r.json.str("phone"))
            check(r, "$deviceId|$phone", r.json.str("code"))
            if (byPhone(r, phone) != null) badRequest("user_already_exists", "Пользователь с таким номером уже зарегистрирован")
            r.backend.sessions.codes.remove("$deviceId|$phone")
            val user = r.backend.sessions.newUser().also { it.phone = phone }
            ok(r.backend.sessions.issue(user))
        }
        router.post("/api/v3/mobile/auth/login/password/") { r ->
            val user = byLogin(r, r.json.str("login").orEmpty())
            if (user?.password == null || user.password != r.json.str("password")) badRequest("user_not_found", "Неверный логин или пароль")
            ok(r.backend.sessions.issue(user))
        }
        router.post("/api/v5/mobile/auth/logout/current/") { r ->
            // A token that is gone already (the profile was deleted) still logs out: the device gets a guest pair.
            r.backend.sessions.revoke(r.header("X-Bearer-Token")!!)
            ok(r.backend.sessions.issue(r.backend.sessions.newUser()))
        }

        router.post("/api/v3/mobile/recovery/code/send/sms/") { r ->
            val phone = phone(r.json.str("phone"))
            byPhone(r, phone) ?: badRequest("user_not_found", "Пользователь не найден")
            send(r, "recovery|$phone", phone)
            ok(json("lifetime" to r.data.codeLifetime))
        }
        router.post("/api/v3/mobile/recovery/code/send/email/") { r ->
            val email = r.json.str("email").orEmpty().trim().lowercase()
            byLogin(r, email) ?: badRequest("user_not_found", "Пользователь не найден")
            send(r, "recovery|$email", email)
            ok(json("lifetime" to r.data.codeLifetime))
        }
        router.post("/api/v3/mobile/recovery/code/check/sms/") { r ->
            check(r, "recovery|${phone(r.json.str("phone"))}", r.json.str("smsCode")); empty
        }
        router.post("/api/v3/mobile/recovery/code/check/email/") { r ->
            check(r, "recovery|${r.json.str("email").orEmpty().trim().lowercase()}", r.json.str("code")); empty
        }
        router.post("/api/v3/mobile/recovery/password/change/sms/") { r ->
            val phone = phone(r.json.str("phone"))
            check(r, "recovery|$phone", r.json.str("smsCode"))
            val user = byPhone(r, phone) ?: badRequest("user_not_found", "Пользователь не найден")
            user.password = newPassword(r.json)
            r.backend.sessions.codes.remove("recovery|$phone")
            ok(r.backend.sessions.issue(user))
        }
        router.post("/api/v3/mobile/recovery/password/change/email/") { r ->
            val email = r.json.str("email").orEmpty().trim().lowercase()
            check(r, "recovery|$email", r.json.str("code"))
            val user = byLogin(r, email) ?: badRequest("user_not_found", "Пользователь не найден")
            user.password = newPassword(r.json)
            r.backend.sessions.codes.remove("recovery|$email")
            ok(r.backend.sessions.issue(user))
        }

        router.post("/api/v3/mobile/signup/user/fill/") { r ->
            val user = r.user
            val body = r.json
            body.str("email")?.trim()?.takeIf { it.isNotEmpty() }?.let { email ->
                if (!email.contains('@')) badRequest("bad_request", "Некорректный e-mail")
                if (r.backend.sessions.users.any { it !== user && it.email.equals(email, ignoreCase = true) })
                    badRequest("busy_email_address", "Этот e-mail уже используется")
                user.email = email.lowercase()
            }
            body.str("firstName")?.let { user.firstName = it }
            body.str("lastName")?.let { user.lastName = it }
            body.int("cityId")?.let { user.cityId = r.data.city(it)?.id ?: notFound("Город не найден") }
            body.bool("subscribe")?.let { user.subscribe = it }
            empty
        }
    }
}
