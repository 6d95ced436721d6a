package app.petshop.singleactivity

import app.location.CityRepository

/**
 * SingleActivity's resetLocationUseCase: when the session is lost (a wrong refresh token), the chosen
 * location is reset with it (dependency.loadProducts(), as the profile's logout does).
 */
class Interactor(val dependency: CityRepository)
