/*
 * Pairs a messaging service type with a token string for Moshi serialisation; unlike its
 * neighbours, it is not Parcelable.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.MessagingServiceType

@JsonClass(generateAdapter = true)
class MessagingServiceTokenBody(val type: MessagingServiceType, val token: String)
