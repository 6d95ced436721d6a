/*
 * Models the city-picker screen as loading, empty, failure, or one city's data; only the data
 * state carries fields and can be parcelled, needing an id and uuid while every other field has a
 * default.
 */
package ru.teldevex.petshop.core_ui.city_selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CitySelectionState {

    object Loading : CitySelectionState()

    @Parcelize
    data class CitySelectionData(
        val id: Int,
        val cityName: String = "",
        val formattedCityName: String = "",
        val cityRegion: String = "",
        val isSelected: Boolean = false,
        val isWithStore: Boolean = false,
        val phone: String = "",
        val commonPhone: String = "",
        val uuid: String,
        val isLoading: Boolean = false,
        val isCurrent: Boolean = false,
    ) : CitySelectionState(), Parcelable

    object Empty : CitySelectionState()

    object Failure : CitySelectionState()
}
