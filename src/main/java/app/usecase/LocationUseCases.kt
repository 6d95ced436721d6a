package app.usecase

import app.di.inject.GetLocationInteractor

/** The location bar's use cases: the location as the app keeps it, and its update from the device's position. */
class LocationUseCases(
    val updateLocation: UpdateLocationInteractor,
    val getLocation: GetLocationInteractor,
)
