/*
 * Holds a task's required status with an optional list of payload strings and an optional nested
 * TaskErrorResponse.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.TaskResultType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class TaskResultResponse(
    val status: TaskResultType,
    val payload: List<String>?,
    val error: TaskErrorResponse?,
) : Parcelable
