/*
 * Extends AppComponent with core accessors for a broadcaster, a token manager, an error handler
 * and a Retrofit instance, so one component exposes both sets.
 */
package app.di.module

import actionhandler.EventBroadcaster
import actionhandler.RetainedMarker02
import app.di.component.AppComponent
import app.error.ErrorHandler
import auth.TokenManager
import retrofit2.Retrofit

interface CoreComponent: AppComponent {
    @RetainedMarker02
    fun dispatchers(): EventBroadcaster

    fun tokenManager(): TokenManager

    fun tokenStorage(): ErrorHandler

    fun retrofit(): Retrofit
}
