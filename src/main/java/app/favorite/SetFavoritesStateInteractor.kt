/*
 * Changes a product's favorite state optimistically. It first reports an analytics event:
 * DetailEvent "favorite.like" when adding and ForwardEvent "favorite.dislike" when removing, each
 * carrying the product id and whether the user is authorized. It then broadcasts the new state
 * before the network call, so listeners update at once. Next it calls the add or delete use case
 * for the current city. If that call throws, it broadcasts the opposite state to undo the
 * optimistic update and rethrows the exception.
 */
package app.favorite

import actionhandler.EventSink
import actionhandler.RetainedMarker06
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.di.inject.GetLocationInteractor
import app.domain.profile.IsUserAuthorizedInteractor
import app.product5.ProductBase
import analytics2.DetailEvent
import analytics2.ForwardEvent
import order.updates.FavoritesUpdateResult

class SetFavoritesStateInteractor(
    private val addToFavoritesUseCase: AddToFavoritesUseCase,
    private val deleteFromFavoritesUseCase: DeleteFromFavoritesUseCase,
    private val locationInteractor: GetLocationInteractor,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    @RetainedMarker06 private val updateProductFavoriteStateAction: EventSink<FavoritesUpdateResult>,
    private val analytics: AnalyticsDispatcher,
) {

    suspend operator fun invoke(productId: Int, isFavorite: Boolean): ProductBase {
        // Authorization is checked before anything else, so both analytics events carry the flag,
        // whichever branch runs.
        val isAuthorized = isUserAuthorizedInteractor()

        analytics.dispatch(
            if (isFavorite) {
                DetailEvent(
                    name = "favorite.like",
                    params = AnalyticsParams(
                        ParamsBuilder().apply {
                            putInt(productId, "productId")
                            putBoolean("isAuthorized", isAuthorized)
                        }.values.toMap()
                    )
                )
            } else {
                ForwardEvent(
                    name = "favorite.dislike",
                    params = AnalyticsParams(
                        ParamsBuilder().apply {
                            putInt(productId, "productId")
                            putBoolean("isAuthorized", isAuthorized)
                        }.values.toMap()
                    )
                )
            }
        )

        // This broadcast happens before the repository call. For example, a like on product 5
        // shows hasFavorites = true even while the request is still pending.
        updateProductFavoriteStateAction.broadcast(
            FavoritesUpdateResult(
                productId = productId,
                hasFavorites = isFavorite,
            )
        )

        // The city comes from the current location, or from the default city when none is set, so
        // it matches the city used by the count and list queries.
        val cityId = locationInteractor.getLocation().cityOrDefault.id
        return try {
            if (isFavorite) {
                addToFavoritesUseCase(
                    productId,
                    cityId
                )
            } else {
                deleteFromFavoritesUseCase(
                    productId,
                    cityId
                )
            }
        } catch (e: Exception) {
            // The revert only runs on an Exception. It sends !isFavorite, which puts listeners
            // back to the state they had before this call.
            updateProductFavoriteStateAction.broadcast(
                FavoritesUpdateResult(
                    productId = productId,
                    hasFavorites = !isFavorite,
                )
            )
            // The exception is rethrown after the revert, so the caller still sees the failure.
            throw e
        }
    }
}
