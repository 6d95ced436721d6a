/*
 * Holds the five city-related dependencies as read-only properties, letting callers hand them over
 * as a single value.
 */
package city.selection

import app.di.inject.GetPopularCitiesUseCase
import app.di.inject.SearchCitiesUseCase
import app.di.inject.GetLocationInteractor
import app.di.inject.UpdateProfileCityUseCase
import domain.express.ExpressManager

class CitySelectionUseCases(
    val popularCitiesUseCase: GetPopularCitiesUseCase,
    val searchCitiesUseCase: SearchCitiesUseCase,
    val locationInteractor: GetLocationInteractor,
    val updateProfileCityUseCase: UpdateProfileCityUseCase,
    val expressManager: ExpressManager,
)
