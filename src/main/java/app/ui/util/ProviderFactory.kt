/*
 * Builds a new object on each get() call, chosen by i. Value 0 gives a DateFormatter, 1 an
 * UpdateDataUseCase and any other value a DeleteFromFavoritesUseCase.
 */
package app.ui.util

import favorites.FavoritesRepository
import app.favorite.DeleteFromFavoritesUseCase
import app.messaging.MessageSender
import app.profile3.ProfileRepository
import feature.profile.domain.UpdateDataUseCase

class ProviderFactory(
    val delegate: z7.b_2<*>,
    val i: Int,

    ) : z7.b_2<Any> {

    override fun get(): Any {
        return when (i) {
            0 -> {
                // delegate must yield the type this branch casts to, or the cast throws
                // ClassCastException.
                val interactor = delegate.get() as MessageSender
                DateFormatter()
            }
            1 -> {
                val repository = delegate.get() as ProfileRepository
                UpdateDataUseCase(repository)
            }
            else -> {
                val repository = delegate.get() as FavoritesRepository
                DeleteFromFavoritesUseCase(repository)
            }
        }
    }
}
