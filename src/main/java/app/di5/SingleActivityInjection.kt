package app.di5

import actionhandler.AuthorizationQualifier
import actionhandler.CityReplaceEvents
import actionhandler.MainSuccessAction
import actionhandler.ParseDeeplinkAction
import app.analytics2.AcceptAllFilter
import app.dravifen.DraviFenConstants
import app.petshop.singleactivity.Interactor
import navigation.Coordinator
import navigation.PushCoordinator
import ru.teldevex.petshop.SingleActivity

/**
 * SingleActivity's members (AppComponent.injectActivity): the application router's navigator holder
 * and coordinator, the current tab's push coordinator, the buses it listens to (one per qualifier,
 * shared with the screens that post to them) and the session/analytics objects of the core.
 */
fun ApplicationComponentImpl.injectActivity(activity: SingleActivity) {
    activity.navigatorHolder = appNavigatorHolder()
    activity.coordinator = Coordinator(appCicerone().instance)
    activity.pushCoordinator = PushCoordinator(navigationState)
    activity.successAction = broadcaster(MainSuccessAction::class.java)
    activity.authorizationAction = broadcaster(AuthorizationQualifier::class.java)
    activity.showReplaceCityAction = broadcaster(CityReplaceEvents::class.java)
    activity.parseDeeplinkActionProducer = broadcaster(ParseDeeplinkAction::class.java)
    activity.exceptionHandler = errorHandler()
    activity.snackbarManager = snackbarManager()
    activity.errorManager = errorManager()
    activity.analytics = analytics()
    activity.currentCityIdParameterProvider = currentCityIdParameterProvider()
    activity.clientIdRepository = clientIdStore()
    activity.resourceProvider = screenDependencies()
    activity.deviceFingerprintRepository = deviceInfoHolder()
    activity.draviFenDialogManager = DraviFenConstants()
    activity.tokenManager = tokenManager()
    activity.getLocationInteractor = getLocationInteractor()
    activity.resetLocationUseCase = Interactor(cityRepository())
    // a confirmed sign-in (handleAuthorizationAction) asks the express manager for its pending add-to-cart dialog
    activity.expressManager = expressManager()!!
}
