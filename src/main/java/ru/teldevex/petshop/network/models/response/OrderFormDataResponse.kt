/*
 * Holds order form data: required scenario and blocker lists plus optional frequency types and
 * autofill data, parcelable between Android components.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderFormDataResponse(
        val scenarios: List<OrderScenarioResponse>,
        val blockers: List<OrderBlockerResponse>,
        val frequencyTypes: List<FrequencyScenarioResponse>?,
        val autoFillData: OrderAutoFillDataResponse?,
) : Parcelable
