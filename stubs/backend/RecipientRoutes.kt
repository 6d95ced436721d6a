// A stand-in for the shop's server, for runs and tests: the recipients API (app/recipient/RecipientApi):
// each user's order recipients, added, replaced and deleted.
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

    private fun find(r: Request, user: UserState) =
        user.recipients.firstOrNull { it.id == r.paramInt("id") } ?: notFound("Получатель не найден")

    override fun register(router: Router) {
        router.post("/api/v3/mobile/profile/recipients/") { r ->
            val user = r.user
            ok(toJson(fill(r, null).also { user.recipients += it }))
        }
        router.delete("/api/v3/mobile/profile/recipients/{id}/") { r ->
            val user = r.user
            user.recipients.remove(find(r, user)); empty
        }
        router.post("/api/v3/mobile/profile/recipients/replace/{id}/") { r ->
            val user = r.user
            ok(toJson(fill(r, find(r, user))))
        }
    }
}
