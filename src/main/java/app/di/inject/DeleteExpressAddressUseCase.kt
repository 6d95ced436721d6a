/*
 * Saves the cart through the repository, maps the saved result to a city selection, writes that
 * selection back and returns it.
 */
package app.di.inject

import app.location.CityRepository
import app.location.mapper.LocationMapper
import location.CitySelection

class DeleteExpressAddressUseCase(
    private val locationRepository: CityRepository
) {
    suspend operator fun invoke(): CitySelection {
        val cart = locationRepository.saveCart()
        val selection = LocationMapper.toCitySelection(cart)
        locationRepository.updateCart(selection)
        return selection
    }
}
