/*
 * Carries one terminal decoded from JSON. The id, name, type and address must be present, while
 * the hint, metro and working days may be null. It is Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.TerminalType

@Parcelize
@JsonClass(generateAdapter = true)
data class TerminalResponse(
    val id: Int,
    val name: String,
    val type: TerminalType,
    val address: AddressResponse,
    val hintComingDays: String?,
    val metro: MetroResponse?,
    val workingDays: List<WorkingDayResponse>?,
): Parcelable
