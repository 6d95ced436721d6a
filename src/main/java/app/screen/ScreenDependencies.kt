/*
 * Bundles the collaborators a screen is given: screen-parameter lookup, analytics dispatch, error
 * handling, an auth-failure coordinator, an auth-success event source and a notifier.
 */
package app.screen

import actionhandler.AuthSuccessfulAction
import actionhandler.EventSource
import app.analytics.AnalyticsDispatcher
import app.error.ErrorHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import coordinator.BaseCoordinator
import notices.Notifier
import app.analytics2.EventTypeFilter as CurrentScreenParameterProvider

/**
 * EventTypeFilter is used here under its CurrentScreenParameterProvider alias. The crashlytics
 * getter calls getInstance on every access and does not store the result.
 */
class ScreenDependencies(
    val currentScreenParameterProvider: CurrentScreenParameterProvider,
    val analytics: AnalyticsDispatcher,
    val exceptionHandler: ErrorHandler,
    val authFailureHandler: BaseCoordinator,
    @AuthSuccessfulAction val authSuccessfulActionProducer: EventSource<Boolean>,
    val notifier: Notifier
) {
    /** The app's crash reporter (App.onCreate starts it): the catalog home tells it the signed-in user. */
    val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
}
