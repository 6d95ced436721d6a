package app.productdetails

import actionhandler.EventSink
import actionhandler.EventSource
import actionhandler.SuccessActionQualifier
import actionhandler.UpdateProductFavoriteStateQualifier
import order.updates.FavoritesUpdateResult

/**
 * Объединяет события, отвечающие за обновление избранного для ProductDetails.
 */
class ProductFavoriteActions(
    @param:UpdateProductFavoriteStateQualifier
    val updateProductFavoriteStateAction: EventSource<FavoritesUpdateResult>,
    @param:SuccessActionQualifier
    val successActionConsumer: EventSink<String>,
)
