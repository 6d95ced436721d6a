/*
 * Holds the device identifier string read from a JSON response.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceIdResponse(
        val deviceId: String
)
