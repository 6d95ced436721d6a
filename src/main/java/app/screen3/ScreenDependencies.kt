/*
 * Groups the current-location use case, location interactor, location settings and popular-cities
 * use case into one object, each exposed as a read-only property.
 */
package app.screen3

import app.di.inject.GetCurrentLocationUseCase
import app.di.inject.GetLocationInteractor
import app.di.inject.GetPopularCitiesUseCase
import app.settings.LocationSettings as Settings

class ScreenDependencies
constructor(
  cityStore: GetCurrentLocationUseCase,
  pickupStore: GetLocationInteractor,
  settings: Settings,
  locationStore: GetPopularCitiesUseCase,
) {
  val cityStore = cityStore

  val pickupStore = pickupStore

  val settings = settings

  val locationStore = locationStore
}
