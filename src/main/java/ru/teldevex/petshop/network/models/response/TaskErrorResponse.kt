/*
 * Holds an error code and message, both required text, parsed by TaskErrorResponseJsonAdapter.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class TaskErrorResponse(
    val code: String,
    val message: String,
) : Parcelable
