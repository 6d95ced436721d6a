/*
 * Pairs a phone number with an SMS code, sent as JSON through Moshi and parcelable on Android.
 */
package ru.teldevex.petshop.network.models.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PhoneSmsBody(val phone: String, val smsCode: String) : Parcelable
