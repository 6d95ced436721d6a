/*
 * Reads the favorites count for the current city, falling back to the default city, and returns
 * null instead of a non-positive count.
 */
package app.favorite

import app.di.inject.GetLocationInteractor
import favorites.FavoritesRepository
import favorites.FavoritesRepositoryImpl

class GetFavoritesCountUseCase(
    favoritesRepositoryImpl: FavoritesRepositoryImpl,
    private val locationInteractor: GetLocationInteractor,
) {

    private val favoritesRepository: FavoritesRepository = favoritesRepositoryImpl

    suspend operator fun invoke(): Int? {
        // A count of zero gives null, so callers can treat "no favorites" and "no count" the same
        // way.
        return favoritesRepository
            .getFavoritesCount(locationInteractor.getLocation().cityOrDefault.id)
            .count
            .takeIf { it.toInt() > 0 }
    }
}
