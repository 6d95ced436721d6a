/*
 * Device description sent in requests. The optional messaging token defaults to null when it is
 * not supplied.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceBody(
  val deviceName: String,
  val osVersion: String,
  val osType: String,
  val appVersion: String,
  val token: MessagingServiceTokenBody? = null
)
