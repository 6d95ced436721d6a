/*
 * Declares what a screen component provides on top of OrderScreenDependencies: two
 * EventBroadcaster instances told apart by marker annotations, a CityRepository, an
 * ExpressManager, a DialogCoordinator and a ProfileRepository.
 */
package app.presenter

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker14
import actionhandler.RetainedMarker15
import app.navigation10.DialogCoordinator
import app.dialog.OrderScreenDependencies
import domain.express.ExpressManager
import app.location.CityRepository
import app.profile3.ProfileRepository

interface ScreenComponent : OrderScreenDependencies {

    @RetainedMarker14
    fun getLeftButton(): EventBroadcaster<*>

    @RetainedMarker15
    fun getRightButton(): EventBroadcaster<*>

    fun getCart(): CityRepository

    fun getAnalytics(): ExpressManager

    fun getStorage(): DialogCoordinator

    fun getUserSession(): ProfileRepository
}
