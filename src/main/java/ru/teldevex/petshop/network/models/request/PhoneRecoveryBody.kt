/*
 * Carries phone, SMS code, password and its confirmation; Moshi serializes it and Parcelize makes
 * it parcelable.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PhoneRecoveryBody(
    val phone: String,
    val smsCode: String,
    val password: String,
    val confirmPassword: String,
) : Parcelable
