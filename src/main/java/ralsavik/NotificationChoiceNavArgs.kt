/*
 * Carries the selectable notification types and the optional current one into the choice screen,
 * parcelable for navigation.
 */
package ralsavik

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse

@Parcelize
data class NotificationChoiceNavArgs(
    val notificationTypes: List<NotificationTypeScenarioResponse>,
    val selectedType: NotificationTypeScenarioResponse?,
) : Parcelable
