/*
 * Gives the chosen city's coordinates as a point, or null when none is chosen.
 */
package app.di.inject

import android.annotation.SuppressLint
import app.location.CityRepository
import geo.GeoPoint

class GetCurrentLocationUseCase(
    private val locationRepository: CityRepository
) {
    @SuppressLint("MissingPermission")
    suspend operator fun invoke(): GeoPoint? {
        if (!locationRepository.isCityChosen()) return null
        // A failed cart load falls back to the default cart, and a second failure yields null.
        return runCatching { locationRepository.loadCart() }
            .getOrElse { runCatching { locationRepository.loadDefaultCart() }.getOrNull() }
            ?.let { GeoPoint(latitude = it.latitude, longitude = it.longitude) }
    }
}
