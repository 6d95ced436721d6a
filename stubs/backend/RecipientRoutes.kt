// A stand-in for the shop's server, for runs and tests: the recipients API (app/recipient/RecipientApi):
// each user's order recipients, added, replaced and deleted, the user's own entry (listed first) among them.
package stubs.backend

object RecipientRoutes : Routes {
    fun toJson(x: Recipient) = json("firstName" to x.firstName, "lastName" to x.lastName, "phone" to x.phone, "email" to x.email,
        "id" to x.id, "orderType" to "default")

    private fun fill(r: Request, x: Recipient?): Recipient {
        val b = r.json
        val first = b.str("firstName").orEmpty().trim()
        if (first.isEmpty()) badRequest("bad_request", "Укажите имя получателя")
        val phone = AuthRoutes.phone(b.str("phone"))
        val email = b.str("email")?.trim()?.takeIf { it.isNotEmpty() }
        if (email != null && !email.contains('@')) badRequest("bad_request", "Некорректный e-mail")
        return (x ?: Recipient(r.backend.sessions.newId(), first, null, phone, null)).apply {
            firstName = first; lastName = b.str("lastName")?.trim(); this.phone = phone; this.email = email
        }
    }

    /** The user's own entry (id: the user's): the user's data until edited here. */
    fun own(user: UserState) = user.extra["self"] as? Recipient
        ?: Recipient(user.id, user.firstName ?: "Покупатель", user.lastName, user.phone.orEmpty(), user.email)

    /** What the list shows: the signed-in user's own entry first (unless deleted), then the saved recipients. */
    fun listed(user: UserState) = listOfNotNull(own(user).takeIf { user.registered && user.extra["selfDeleted"] != true }) + user.recipients

    private fun find(r: Request, user: UserState) =
        listed(user).firstOrNull { it.id == r.paramInt("id") } ?: notFound("Получатель не найден")

    override fun register(router: Router) {
        router.post("/api/v3/mobile/profile/recipients/") { r ->
            val user = r.user
            ok(toJson(fill(r, null).also { user.recipients += it }))
        }
        router.delete("/api/v3/mobile/profile/recipients/{id}/") { r ->
            val user = r.user
            val x = find(r, user)
            if (x.id == user.id) user.extra["selfDeleted"] = true else user.recipients.remove(x)
            empty
        }
        router.post("/api/v3/mobile/profile/recipients/replace/{id}/") { r ->
            val user = r.user
            ok(toJson(fill(r, find(r, user)).also { if (it.id == user.id) user.extra["self"] = it }))
        }
    }
}
