/*
 * Extends the order screen dependencies with the cart repository, the catalog API and four event
 * broadcaster accessors marked by retention annotations; favorites and catalog share the same
 * marker.
 */
package app.di10

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker01
import actionhandler.RetainedMarker20
import actionhandler.RetainedMarker28
import app.dialog.OrderScreenDependencies
import cart.CartRepository
import petshop.network.api.CatalogApi

interface MainComponent : OrderScreenDependencies {
    @RetainedMarker01 fun favorites(): EventBroadcaster
    @RetainedMarker01 fun catalog(): EventBroadcaster
    @RetainedMarker20 fun retryController(): EventBroadcaster
    @RetainedMarker28 fun orders(): EventBroadcaster
    fun cartRepository(): CartRepository
    fun productMapper(): CatalogApi
}
