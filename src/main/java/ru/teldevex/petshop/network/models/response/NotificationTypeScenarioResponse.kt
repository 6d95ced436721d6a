/*
 * Holds one notification type option. A generated Moshi adapter reads it from JSON, and it is
 * parcelable so it can travel in Android bundles.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.NotificationType

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationTypeScenarioResponse(
    val id: Int,
    val code: NotificationType,
    val name: String
) : Parcelable
