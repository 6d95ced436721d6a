/*
 * An interface that extends OrderScreenDependencies and adds shared app values: three
 * EventBroadcaster properties, a CityRepository, a ReportSender, a StoreOwner, a
 * CitySelectionLauncher and the Android Context.
 */
package app.di2

import android.content.Context
import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker09
import actionhandler.RetainedMarker14
import actionhandler.RetainedMarker20
import city.selection.CitySelectionLauncher
import crashreport.cache.ReportSender
import app.location.CityRepository
import app.dialog.OrderScreenDependencies
import app.viewmodel.StoreOwner

interface AppDependencies : OrderScreenDependencies {

    /**
     * The three EventBroadcaster getters share one type and are told apart only by their marker
     * annotations.
     */
    @get:RetainedMarker14
    val dispatchers: EventBroadcaster

    val analytics: CityRepository

    val imageLoader: ReportSender

    val logger: StoreOwner

    val storage: CitySelectionLauncher

    @get:RetainedMarker20
    val retryConfig: EventBroadcaster

    @get:RetainedMarker09
    val networkConfig: EventBroadcaster

    val context: Context
}
