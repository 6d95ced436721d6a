/*
 * Request body carrying one link string. Moshi generates its JSON adapter.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkBody(
  val link: String
)
