package util

import org.joda.time.DateTime
import ru.teldevex.petshop.network.models.response.TokenResponse

/** Whether the token's expiration moment (ISO-8601 text, as the server sends it) has passed. */
fun isExpired(token: TokenResponse): Boolean = DateTime.parse(token.expiration).isBeforeNow
