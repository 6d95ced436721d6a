/*
 * Holds the time intervals and frequency types for the auto-order form; Moshi generates its JSON
 * adapter.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoOrderFormDataResponse(val timeIntervals: List<TimeIntervalResponse>,
                                     val frequencyTypes: List<FrequencyScenarioResponse>)
