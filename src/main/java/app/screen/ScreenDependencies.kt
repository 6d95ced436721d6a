package app.screen

import actionhandler.AuthSuccessfulAction
import actionhandler.EventSource
import app.analytics.AnalyticsDispatcher
import app.error.ErrorHandler
import coordinator.BaseCoordinator
import screenparams.CurrentScreenParameterProvider

class ScreenDependencies(
    val currentScreenParameterProvider: CurrentScreenParameterProvider,
    val analytics: AnalyticsDispatcher,
    val exceptionHandler: ErrorHandler,
    val baseCoordinator: BaseCoordinator,
    @AuthSuccessfulAction val authSuccessfulActionProducer: EventSource<Boolean>
)
