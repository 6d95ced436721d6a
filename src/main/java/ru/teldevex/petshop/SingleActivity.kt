/*
 * Hosts the whole UI in one activity. On create it forces the Russian locale, installs the splash
 * screen, injects from the scope store, and starts coroutines in lifecycleScope for location,
 * analytics parameters, errors, authorization, city changes, dialogs and deeplinks. Navigation
 * runs through navigatorHolder bound to an AppNavigator over the fragment manager, and the
 * coordinator launches the first screen only on a fresh start. Every incoming intent, at creation
 * and in onNewIntent, passes the same three handlers in the same order: push-open analytics,
 * notification routing, then the deeplink dialog.
 */
package ru.teldevex.petshop

import app.snackbar.SnackbarManager as SnackBarKt
import actionhandler.EventSource
import app.petshop.singleactivity.CallbackInvoker
import app.petshop.singleactivity.ClientIdParam
import app.screen.ScreenDependencies
import app.ui.util.putParcelableArgument
// left out (CityChangeResultCoroutine is out for good: its event parameters are kind 1 of order.updates.OrderUpdateAction, declared in no file): import app.petshop.singleactivity.CityChangeResultCoroutine
import app.petshop.singleactivity.ComponentFactory
import app.petshop.singleactivity.DeeplinkResultFlow
import app.petshop.singleactivity.handleDeeplinkResult
import app.petshop.singleactivity.handleException
import app.petshop.singleactivity.handleAuthorizationAction
import app.petshop.singleactivity.ObserveCityIdCoroutine
import app.petshop.singleactivity.ObserveLocationCoroutine
import app.petshop.singleactivity.PostDeviceCoroutine
import app.petshop.singleactivity.ReplaceCityActionCoroutine
import app.petshop.singleactivity.SuccessActionCoroutine
import login.flow.LoginFlowFragment
import app.products.args.ProductArgs
import app.products.args.ProductsListArgs
import app.lifecycle.Scopes
import app.petshop.singleactivity.Interactor
import auth.TokenManager
import app.dravifen.DraviFenConstants
import app.dravifen.DraviFenNavArgs
import app.analytics.AnalyticsDispatcher
import analytics2.RouteEvent
import analytics2.SimpleEvent
import app.analytics2.AcceptAllFilter
import app.productdetails.ScreenSource
import app.di5.ApplicationComponentImpl as ApplicationComponent
import navigation.PushCoordinator
import app.deeplink.DeeplinkDialog
import navigation.NavigatorHolder
import app.navigation.DeeplinkArgs
import app.petshop.singleactivity.ClientIdLoader
import app.petshop.singleactivity.ErrorManager
import app.di5.injectActivity
import app.storage.ClientIdStore as SystemBarInsetsListener
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.device.DeviceInfoHolder
import com.google.firebase.messaging.FirebaseMessaging
import app.common.checks.BaseActivity
import keyboard.KeyboardDetector
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import navigation.NavigatorLifecycleObserver as NavigatorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import domain.express.ExpressManager
import app.error.ErrorHandler
import app.link.state.LinkState
import app.navigation9.AppNavigator
import app.di.inject.GetLocationInteractor
import app.analytics.params.buildParams
import navigation.Coordinator
import screens.ProductsListScreen
import productflow.ProductScreen

/**
 * Основная активность проекта. В приложении используется единственная активность
 */
class SingleActivity : BaseActivity() {

    //region depss
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Named("parseUrlAction")
    @Inject
    lateinit var successAction: EventSource<String>

    @Inject
    lateinit var coordinator: Coordinator

    @Inject
    lateinit var pushCoordinator: PushCoordinator

    @Inject
    lateinit var resetLocationUseCase: Interactor

    @Inject
    lateinit var exceptionHandler: ErrorHandler

    @Inject lateinit var errorManager: ErrorManager

    @Inject lateinit var snackbarManager: SnackBarKt

    @Inject
    lateinit var analytics: AnalyticsDispatcher

    @Inject
    lateinit var currentCityIdParameterProvider: AcceptAllFilter

    @Inject
    lateinit var clientIdRepository: SystemBarInsetsListener

    @Inject
    lateinit var getLocationInteractor: GetLocationInteractor

    @Inject
    lateinit var resourceProvider: ScreenDependencies

    @Inject
    lateinit var deviceFingerprintRepository: DeviceInfoHolder

    @Named("changeDeliveryType")
    @Inject
    lateinit var authorizationAction: EventSource<String>

    @Named("openNotificationSetting")
    @Inject
    lateinit var showReplaceCityAction: EventSource<DraviFenNavArgs>

    @Inject
    lateinit var draviFenDialogManager: DraviFenConstants

    @Inject
    lateinit var expressManager: ExpressManager

    @Named("parseDeeplinkAction")
    @Inject
    lateinit var parseDeeplinkActionProducer: EventSource<LinkState>

    @Inject
    lateinit var tokenManager: TokenManager
    //endregion

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    var lastRequestCode: Int? = null

    //region overrides
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate and setContentView so the views inflated here
        // resolve Russian resources; Locale.setDefault changes the default for the whole process.
        Locale("ru").let { locale ->
            Locale.setDefault(locale)
            val config = Configuration().apply {
                this.locale = locale
            }
            resources.updateConfiguration(
                config,
                resources.displayMetrics
            )
        }

        // installSplashScreen is called before super.onCreate, the order the AndroidX splash
        // screen API requires.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // The layout is set before injection, and injection runs before any injected field is read
        // further down in this method.
        setContentView(R.layout.activity_main)
        (Scopes.store.getOrCreate(ComponentFactory(0)) as ApplicationComponent).injectActivity(this)

        // Runs on every onCreate, including recreation after a configuration change.
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // Отслеживание местоположения
        getLocationInteractor.locationRepository.observeLocation()
            .onStart { ObserveLocationCoroutine(this@SingleActivity).invokeSuspend() }
            .onEach { ObserveCityIdCoroutine(this@SingleActivity).invokeSuspend(it) }
            .drop(1)
            // left out (CityChangeResultCoroutine is out for good: its event parameters are kind 1 of order.updates.OrderUpdateAction, declared in no file): .onEach { CityChangeResultCoroutine(this@SingleActivity).invokeSuspend(it) }
            .launchIn(lifecycleScope)

        // Global params reach every tracker in two passes: these right away, then the client id
        // params once the id has been read on the IO dispatcher.
        val globalParams = buildParams(CallbackInvoker(0, this))
        for (tracker in analytics.trackers) {
            tracker.setGlobalParams(globalParams)
        }

        lifecycleScope.launch {
            // ClientIdLoader is the block run on Dispatchers.IO; the result comes back in
            // lifecycleScope, so trackers are updated there, and nothing is set if the activity is
            // destroyed first.
            val clientId: String = withContext(Dispatchers.IO, ClientIdLoader(clientIdRepository, null))
            val clientParams = buildParams(ClientIdParam(clientId, 1, this@SingleActivity))
            for (tracker in analytics.trackers) {
                tracker.setGlobalParams(clientParams)
            }
        }

        // The detector observes the activity lifecycle and is also stored on the base activity's
        // keyboardDetector property.
        val keyboardDetector = KeyboardDetector(this)
        lifecycle.addObserver(keyboardDetector)
        this.keyboardDetector = keyboardDetector
        // Pairs navigatorHolder with an AppNavigator that works on supportFragmentManager and the
        // fragment_dialog_placeholder container, tied to the lifecycle as an observer.
        val navigatorBinding = NavigatorBinding(
            navigatorHolder,
            AppNavigator(this, supportFragmentManager, R.id.fragment_dialog_placeholder)
        )
        lifecycle.addObserver(navigatorBinding)

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragments itself.
        if (savedInstanceState == null) {
            coordinator.launcher.start(null)
        }

        // The enabled callback takes every back press from the system, so back always goes through
        // the coordinator's backNavigator.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@SingleActivity.coordinator.backNavigator.back()
            }
        })

        // Each of these coroutines starts once the activity reaches STARTED, is paused while it is
        // stopped, and is cancelled with lifecycleScope on destroy.
        lifecycleScope.launchWhenStarted { handleException() }
        lifecycleScope.launchWhenStarted { SuccessActionCoroutine(this@SingleActivity).invokeSuspend() }
        lifecycleScope.launchWhenStarted { handleAuthorizationAction() }
        lifecycleScope.launchWhenStarted { ReplaceCityActionCoroutine(this@SingleActivity).invokeSuspend() }
        // The dialogs asked of the dialog coordinator (the location bar's city selection, the express add-to-cart sheet ...)
        lifecycleScope.launchWhenStarted { app.navigation10.DialogHost(this@SingleActivity).run() }

        // Deeplink
        parseDeeplinkActionProducer.subscribe()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .let { DeeplinkResultFlow(it, this) }
            .onEach { handleDeeplinkResult(it as LinkState) }
            .launchIn(lifecycleScope)

        // The launching intent goes through the handlers in this order, so a push is logged and
        // routed before any VIEW deeplink is checked.
        with(intent) {
            handlePushOpened(this)
            handleNotificationData(this)
            handleDeeplink(this)
        }

        // Runs on Dispatchers.Default as the last step of onCreate.
        lifecycleScope.launch(Dispatchers.Default) { PostDeviceCoroutine(this@SingleActivity).invokeSuspend() }
    }

    /**
     * A new intent for the running activity passes the same handlers; setIntent is not called, so
     * the activity's intent property still holds the launching one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        with(intent) {
            handlePushOpened(this)
            handleNotificationData(this)
            handleDeeplink(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, including the first one after onCreate.
        analytics.dispatch(SimpleEvent("start.background"))
    }
    //endregion

    //region deeplink
    private fun handleDeeplink(intent: Intent?) {
        val action = intent?.action
        val data = intent?.data
        // Only ACTION_VIEW intents with a data URI open the dialog; any other action, or a null
        // intent, does nothing.
        if (action == Intent.ACTION_VIEW && data != null) {

            // Обработка ранее открытого диалога диплинка
            val oldDeeplinkDialog = supportFragmentManager.findFragmentByTag("deeplink_tag") as? DialogFragment
            // A dialog already shown under deeplink_tag is dismissed first, so at most one
            // deeplink dialog is open; the same tag is used for the lookup and for show below.
            oldDeeplinkDialog?.dismiss()
            // The full URI string reaches the dialog as a parcelable argument under ARGUMENTS_KEY.
            val deeplinkArgs = DeeplinkArgs(data.toString())
            val deeplinkDialog = DeeplinkDialog()
            deeplinkDialog.putParcelableArgument("ARGUMENTS_KEY", deeplinkArgs)

            deeplinkDialog
                .show(supportFragmentManager, "deeplink_tag")
        }
    }
    //endregion

    //region push
    private fun handleNotificationData(intent: Intent?) {
        // Because forEach is inline, this return leaves handleNotificationData entirely: while a
        // LoginFlowFragment is present, the push is dropped, not deferred.
        supportFragmentManager.fragments.forEach {
            if (it is LoginFlowFragment) {
                return
            }
        }
        // Routing happens only when both the pushType and brandName extras are present; without
        // brandName even a product push is ignored.
        intent?.extras?.getString("pushType")?.let { pushType ->
            intent.extras?.getString("brandName")?.let { brandName ->
                val brandIds: List<Int> = intent.extras?.getString("brandIds")?.let { genreString ->
                    val brandsString =
                        if (genreString.length >= "[".length + "]".length && genreString.startsWith("[") && genreString.endsWith(
                                "]"
                            )
                        ) {
                            // Strips one leading [ and one trailing ] when both exist and the
                            // string has at least two characters; for example "[12, 7,x]" becomes
                            // "12, 7,x".
                            genreString.substring("[".length, genreString.length - "]".length)
                        } else {
                            genreString
                        }
                    // Entries that are not integers after trimming are dropped, so "12, 7,x" gives
                    // [12, 7] and an empty string gives an empty list.
                    return@let brandsString.split(",").mapNotNull { it.trim().toIntOrNull() }
                }.orEmpty()

                val productId = intent.extras?.getString("productId")

                lifecycleScope.launch {
                    // Waits 500 ms before navigating; if the activity is destroyed during the
                    // wait, lifecycleScope cancels the coroutine.
                    delay(500)
                    // The brand branch wins whenever brandIds is non-empty, even if pushType is
                    // "product".
                    if (pushType == "brand" || brandIds.isNotEmpty()) {
                        val targetCoordinator = pushCoordinator
                        val title = getString(R.string.our_favorites)
                        val args = ProductsListArgs(title, brandName, null, null, brandIds)
                        targetCoordinator.routerHolder.router.sendMessage(ProductsListScreen(args))
                    } else if (pushType == "product" || productId != null) {
                        val targetCoordinator = pushCoordinator
                        val title = getString(R.string.our_favorites)
                        // A missing or non-numeric productId, such as "abc", ends the coroutine
                        // with no navigation, even when pushType is "product".
                        val id = productId?.toIntOrNull() ?: return@launch
                        val args = ProductArgs(title, id, brandName, source = ScreenSource.Push)
                        targetCoordinator.routerHolder.router.sendMessage(ProductScreen(args))
                    }
                }
            }
        }
    }
    //endregion

    //region StartPush
    private fun handlePushOpened(intent: Intent?) {
        // Only intents carrying a push_id extra send the start.push route event, with that id as
        // the pushId parameter.
        intent?.extras
            ?.getString("push_id")
            ?.let { pushId ->
                analytics.dispatch(
                    RouteEvent(
                        "start.push",
                        buildParams { putString("pushId", pushId) } // analytics2.CallbackHandler(0, pushId), a merged lambda: its branch 0
                    )
                )
            }
    }
    //endregion
}
