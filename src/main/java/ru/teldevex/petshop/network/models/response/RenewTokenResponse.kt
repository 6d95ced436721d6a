/*
 * Pairs required access and refresh TokenResponse objects, JSON-mapped by
 * RenewTokenResponseJsonAdapter and Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RenewTokenResponse(
    val accessToken: TokenResponse,
    val refreshToken: TokenResponse
) : Parcelable
