/*
 * Groups an order blocker's title, description, selected and blocked models and its actions,
 * decoded by Moshi and parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The Moshi adapter requires every field here.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderBlockerResponse(
    val selected: OrderBlockModelResponse,
    val blocked: OrderBlockModelResponse,
    val description: String,
    val title: String,
    val actions: OrderBlockerActionResponse
) : Parcelable
