/*
 * Converts between the network city model and the city-selection UI model, copying fields one to
 * one; the UI model's isSelected comes from the caller.
 */
package app.city

import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState.CitySelectionData
import ru.teldevex.petshop.network.models.location.CityInfo

/**
 * Both cityName and formattedCityName take shortName, and fullName becomes cityRegion.
 */
fun CityInfo.toCityState(isSelected: Boolean): CitySelectionData {
    return CitySelectionData(
        id = this.id,
        cityName = this.shortName,
        formattedCityName = this.shortName,
        cityRegion = this.fullName,
        isSelected = isSelected,
        isWithStore = this.hasOffices,
        phone = this.phone,
        commonPhone = this.commonPhone,
        uuid = this.uuid,
    )
}

/**
 * formattedCityName and isSelected are dropped, so a round trip keeps only the fields CityInfo
 * holds.
 */
fun CitySelectionData.toCityInfo(): CityInfo {
    return CityInfo(
        id = this.id,
        shortName = this.cityName,
        fullName = this.cityRegion,
        hasOffices = this.isWithStore,
        phone = this.phone,
        commonPhone = this.commonPhone,
        uuid = this.uuid,
    )
}
