/*
 * Combines OrderScreenDependencies, AppComponent and DependencyProvider into one dependency
 * interface and adds getters for an OrdersApi, an application Context, a FilterState and a
 * TokenManager. Six more getters all return EventBroadcaster<*>, so each is told apart only by its
 * name and its own marker annotation.
 */
package app.di.component2

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker12
import actionhandler.RetainedMarker16
import actionhandler.RetainedMarker17
import actionhandler.RetainedMarker20
import actionhandler.RetainedMarker24
import actionhandler.RetainedMarker27
import android.content.Context
import app.di.provider.FilterState
import app.dialog.OrderScreenDependencies
import app.di.component.AppComponent
import app.screen.DependencyProvider
import auth.TokenManager
import petshop.network.api.OrdersApi

interface ShopDependencies : OrderScreenDependencies, AppComponent, DependencyProvider {

    fun getNavController(): OrdersApi

    fun getAppContext(): Context

    fun getRepository(): FilterState

    fun getTokenManager(): TokenManager

    /**
     * Each EventBroadcaster<*> getter below carries a different RetainedMarker annotation, because
     * the return type alone cannot tell the six apart.
     */
    @RetainedMarker12
    fun getFooterBar(): EventBroadcaster<*>

    @RetainedMarker27
    fun getTabBar(): EventBroadcaster<*>

    @RetainedMarker16
    fun getDrawer(): EventBroadcaster<*>

    @RetainedMarker17
    fun getSearchBar(): EventBroadcaster<*>

    @RetainedMarker20
    fun getToolbar(): EventBroadcaster<*>

    @RetainedMarker24
    fun getHeaderBar(): EventBroadcaster<*>
}
