package app.usecase

import app.location.CityRepository

/** Updates the location from the device's position: its city, as the server finds it for the coordinates. */
class UpdateLocationInteractor(private val cityRepository: CityRepository) {
    suspend operator fun invoke() {
        cityRepository.saveCityInfo(cityRepository.saveCity(cityRepository.loadCart()))
    }
}
