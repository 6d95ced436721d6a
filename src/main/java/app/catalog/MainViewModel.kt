/*
 * A view model for the main catalog screen that turns ScreenEvent actions from the UI into
 * SearchState updates, one-shot ScreenEffect values, analytics events and coordinator calls. On
 * construction it asks for missing location and notification permissions, then subscribes in
 * viewModelScope to the category source, the location, the details source and the session; each
 * subscription feeds a handler object or handleAction. handleAction is the single entry point for
 * UI events, and loading and payment work runs through launchTracked. Several branches read the
 * current state and stop unless it is content. setSlideSelected rewrites order slides in that
 * content, and trackMainOpen reports slide counts.
 */
package app.catalog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.analytics.keys.ScreenName
import app.analytics.params.buildParams as params
import app.base.viewmodel.BaseViewModel
import app.screen.ScreenDependencies
import app.catalog.categories.CategoriesDataSources
import app.catalog.categories.ContextHolder
import app.catalog.categories.GetCategoriesDependencies
import catalog2.CategoryInfo
import app.catalog.navigation.CatalogCoordinator
import app.catalog3.CatalogByCategoryScreen
import direction.Direction
import app.listeners2.Slide
import app.location.isLocationProviderEnabled
import app.pickup.PickupArgs
import app.placemark.ContextStringProvider
import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs
import app.shop.ScreenEffect
import app.shop.ScreenEvent
import app.shop.SearchState
import app.shop.asContent
import analytics2.ActionEvent
import analytics2.CatalogCategoryGoEvent
import analytics2.CourierPhoneTakeEvent
import analytics2.OrderPayTakeEvent
import analytics2.OrderingFinishEvent
import analytics2.PushPermissionNoEvent
import analytics2.PushPermissionStartEvent
import analytics2.PushPermissionYesEvent
import analytics2.SliderActionEvent
import analytics2.SliderLeftEvent
import analytics2.SliderRightEvent
import base.EmptyNavArgs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.BannerEntityType
import timber.log.Timber

/**
 * The state starts as a LoadingState built with no arguments, so the screen is in loading before
 * any subscription emits.
 */
class CatalogViewModel internal constructor(
    dependencies: ScreenDependencies,
    internal val repositories: GetCategoriesDependencies,
    internal val coordinator: CatalogCoordinator,
    private val appStorage: CategoriesDataSources,
    private val resources: ContextStringProvider,
    contextHolder: ContextHolder
) : BaseViewModel<EmptyNavArgs, ScreenEvent, SearchState, ScreenEffect>(
    initialState = SearchState.LoadingState(),
    dependencies = dependencies
) {
    override val category = ScreenName.Main
    /**
     * This is a getter, so it reads dependencies.exceptionHandler on every access instead of
     * holding its own copy.
     */
    internal val errorHandler get() = dependencies.exceptionHandler
    /**
     * actions is the same coordinator object under a second name, and every navigation call below
     * goes through it.
     */
    private val actions get() = coordinator
    /**
     * Exposes the reload event as the start action. handleAction ignores this event while the
     * state is still a LoadingState, including the initial one.
     */
    val startAction = ScreenEvent.OnRetryLoadingClick

    init {
        // The list holds only what still needs asking for, and an empty list means no request is
        // made.
        val permissions = buildList {
            // Location is requested when the device location provider is off, and this check does
            // not look at whether the permission itself is granted.
            if (!contextHolder.context.isLocationProviderEnabled()) {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so on
            // older versions it is never added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    contextHolder.context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // For example, with the provider on and notifications already granted, the list is empty,
        // so neither the effect nor the analytics event is sent.
        if (permissions.isNotEmpty()) {
            // The start event is sent only when notifications are part of the request, which pairs
            // it with the yes/no events sent from OnPermissionsResult.
            if (permissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                dependencies.analytics.dispatch(PushPermissionStartEvent("push.permission.start"))
            }
            sendEffect(
                ScreenEffect.LaunchPermissions(
                    permissions = permissions
                )
            )
        }

        // Null categories are dropped. Each remaining one is emitted into an ArgsMappingCollector
        // whose downstream collector passes every value to a new ObserveArgsHandler bound to this
        // view model.
        appStorage.categoriesSource.observe()
            .filterNotNull()
            .onEach { category -> ArgsMappingCollector(FlowCollector { ObserveArgsHandler(this@CatalogViewModel).emit(it) }).emit(category) }
            .launchIn(viewModelScope)
        // The content loads for the location as it is and again whenever it changes (ObserveInitHandler),
        // after the start's city sync for a signed-in user (ObserveWithErrorHandling).
        repositories.getPendingOrderUuidUseCase.locationRepository.observeLocation()
            .onStart { ObserveWithErrorHandling(this@CatalogViewModel).collect(FlowCollector { }) }
            .onEach { ObserveInitHandler(this).invoke(it) }
            .launchIn(viewModelScope)
        // left out (CatalogCoordinator has no repository; observeTabsNavigationCommand/handleTabsNavigationCommand and their command type are declared nowhere, and nothing in the build sends the catalog tab navigation commands: a category from another tab reaches the home through categoriesSource): actions.repository.observeTabsNavigationCommand() .onEach(actions::handleTabsNavigationCommand) .launchIn(viewModelScope)
        // The screen-open event is tracked on every slides emission, even when the state is not
        // content and the slides are not applied.
        appStorage.detailsSource?.observe()
            ?.onEach { ObserveUnitHandler(this).emit(it) }
            ?.launchIn(viewModelScope)
        // Reloads the screen when the signed-in user changes, skipping the initial value
        repositories.sessionStore.session()
            .onStart { emit(repositories.sessionStore.currentSession()) }
            .onEach { session -> dependencies.crashlytics.setUserId(session.userId) }
            .map { session -> session.userId }
            .distinctUntilChanged()
            .drop(1)
            .onEach { handleAction(ScreenEvent.OnRetryLoadingClick) }
            .launchIn(viewModelScope)
    }

    /**
     * The base class's suspend hook returns at once here, so nothing waits for auth recovery.
     */
    override suspend fun awaitAuthRecovery() = Unit

    override fun handleAction(action: ScreenEvent) {
        when (action) {
            ScreenEvent.OnStartScreen -> {
                // The location sync runs only when the state is content; in the loading or error
                // states this event does nothing.
                if (currentState.asContent() != null) {
                    // A failure is only logged by Timber, and the state is left as it is.
                    launchTracked(
                        viewModelScope,
                        { startLocationSync(this@CatalogViewModel, this@CatalogViewModel) },
                        onError = { e -> Timber.e(e) }
                    )
                }
            }

            ScreenEvent.OnRetryLoadingClick -> {
                // The guard drops repeat taps and session reloads while a load is already running,
                // so two syncs never start from this branch at once.
                if (currentState !is SearchState.LoadingState) {
                    // The current search text is carried into the new loading state so the field
                    // keeps its value.
                    setCurrentState(SearchState.LoadingState(currentState.search))
                    launchTracked(
                        viewModelScope,
                        { retryLocationSync(this@CatalogViewModel, this@CatalogViewModel) },
                        onError = { e -> Timber.e(e) }
                    )
                }
            }

            is ScreenEvent.OnCategoryClick -> {
                val category = action.category
                // Analytics is sent before navigation and uses the same id and name that go into
                // CategoryInfo.
                dependencies.analytics.dispatch(CatalogCategoryGoEvent(category.id, category.name))
                actions.navigator.sendMessage(
                    CatalogByCategoryScreen(
                        CategoryInfo(
                            categoryId = action.category.id,
                            categoryName = action.category.name
                        )
                    )
                )
            }

            is ScreenEvent.OnSearchValueChange -> setCurrentState(
                currentState.withSearch(action.value)
            )

            // Clearing sets the search text to the empty string in whatever state is current.
            ScreenEvent.OnClearSearchClick -> setCurrentState(
                currentState.withSearch("")
            )

            // Passes the current search text to the coordinator's metrica, and does nothing when
            // metrica is null.
            ScreenEvent.OnSearchClick ->
                actions.metrica?.onRejected(SearchQueryArgs(currentState.search))

            is ScreenEvent.OnBannerClick -> {
                // The handler returns with no analytics unless the state is content and the
                // clicked banner matches one of its banner slides.
                val content = currentState.asContent() ?: return
                val banner = action.banner
                val slide: Slide.BannerSlide =
                    content.slides.filterIsInstance<Slide.BannerSlide>()
                        .firstOrNull { it.banner == banner } ?: return
                // The index is taken over all slides, not only banner slides, and is shown
                // one-based. For slides [Order, Banner, Banner], a click on the second banner
                // gives index 2 and reports 3.
                val slideNumber = currentState.asContent()?.slides?.indexOf(slide) ?: return
                val entity = banner.entityData.firstOrNull()

                val entityId = entity?.id
                // Brand banners report a null entity id to analytics. Every other type reports the
                // id of the first entity, which is null when entityData is empty.
                val bannerEntityId = when (banner.entityType) {
                    BannerEntityType.BRAND -> null
                    else -> entityId
                }

                dependencies.analytics.dispatch(
                    SliderActionEvent(
                        slideNumber + 1,
                        bannerEntityId,
                        banner.entityType?.jsonValue
                    )
                )

                // Both strings are read before the branch, even for types that do not use them.
                val brandFilterTitle = resources.getString(R.string.brands_sales_title)
                val actionListHeader = resources.getString(R.string.catalog)

                when (banner.entityType) {
                    // Brand products open only when an entity id exists. The first entity's name
                    // is passed, or "" when that name is null.
                    BannerEntityType.BRAND ->
                        if (entityId != null) {
                            actions.openBrandProducts(
                                entityId,
                                brandFilterTitle,
                                banner.entityData.firstOrNull()
                                    ?.name ?: ""
                            )
                        }

                    // Product banners need both an entity id and a non-null first entity name. A
                    // null name returns from handleAction without any call to metrica.
                    BannerEntityType.PRODUCT -> {
                        val promoTitle = resources.getString(R.string.order_action)
                        if (entityId != null) {
                            actions.metrica?.onAccepted(
                                ProductsListArgs(
                                    title = promoTitle,
                                    promotion = banner.entityData.firstOrNull()
                                        ?.name ?: return,
                                    productId = entityId
                                )
                            )
                        }
                    }

                    // A banner with no type still counts in analytics above but leads nowhere.
                    null -> {
                        // No action needed
                    }

                    else -> {
                        // Every other type needs a first entity with a non-null, non-empty name.
                        // The ids of all entities go in productIdList, and the catalog header is
                        // used as the title.
                        val promoTitle = banner.entityData.firstOrNull()
                            ?.name ?: return
                        if (promoTitle.isEmpty()) return

                        actions.metrica?.onAccepted(
                            ProductsListArgs(
                                title = actionListHeader,
                                promotion = promoTitle,
                                productIdList = banner.entityData.map { it.id }
                            )
                        )
                    }
                }
            }

            is ScreenEvent.OnOrderClick -> {
                val order = action.order
                // Auto orders use their pattern id when it is present. For example, hasAutoOrder
                // true, autoOrderPatternId 7 and id 42 give 7; with a null pattern id, 42 is used.
                val orderId = if (order.hasAutoOrder) order.autoOrderPatternId ?: order.id else order.id
                val content = currentState.asContent() ?: return
                // A slide matches when either its order id or its pattern id equals orderId, so
                // both kinds of id find their slide.
                val orderSlide = content.slides.filterIsInstance<Slide.OrderSlide>()
                    .firstOrNull { it.order.id == orderId || it.order.autoOrderPatternId == orderId }
                    ?: return
                // The position is one-based over all slides, counted the same way as for banners.
                val slideNumber = currentState.asContent()?.slides?.indexOf(orderSlide) ?: return
                val orderNumber = slideNumber + 1
                val orderObject = orderSlide.order
                // A null status code becomes an empty string in the event through orEmpty.
                val orderStatus = orderObject.orderStatus.code?.jsonValue
                val orderType = orderObject.orderType.jsonValue
                dependencies.analytics.dispatch(OrderingFinishEvent(orderStatus.orEmpty(), orderId, orderNumber, orderType))

                val title = resources.getString(R.string.order)
                // Both calls pass orderId and the order title, and neither runs when the delegate
                // is null.
                if (order.hasAutoOrder) {
                    // notifier.openAutoOrder is the notifier's (AutoOrderScreenListener's) onOrderUpdated
                    actions.pharmacyInfoViewModelDelegate?.onOrderUpdated(orderId, title)
                } else {
                    // notifier.openOrder is the notifier's (AutoOrderScreenListener's) onItemSelected
                    actions.pharmacyInfoViewModelDelegate?.onItemSelected(orderId, title)
                }
            }

            is ScreenEvent.OnManualScroll -> {
                // The view's zero-based position is made one-based, so slide 0 is reported as 1.
                val slideNumber = action.slideNumber + 1

                // The when covers Left and Right, so each manual scroll sends exactly one event.
                val event = when (action.direction) {
                    Direction.Left -> SliderLeftEvent(slideNumber)
                    Direction.Right -> SliderRightEvent(slideNumber)
                }
                dependencies.analytics.dispatch(event)
            }

            is ScreenEvent.OnTrackingNumberClick -> {
                val code = action.trackingNumber
                val url = action.url
                // The tracking code is always copied to the clipboard, and the URL is opened only
                // when one was given.
                sendEffect(ScreenEffect.CopyToBuffer(code))
                if (url != null) {
                    // notifier.openUrl is the notifier's (AutoOrderScreenListener's) onTitleChanged
                    actions.pharmacyInfoViewModelDelegate?.onTitleChanged(url)
                }
            }

            is ScreenEvent.OnAddressClick ->
                sendEffect(ScreenEffect.ToPickup(PickupArgs(action.carrierId, action.addressId)))

            is ScreenEvent.OnPhoneClick -> {
                // The analytics event goes out before the dial effect, on every tap.
                dependencies.analytics.dispatch(CourierPhoneTakeEvent())
                sendEffect(ScreenEffect.CallToPhoneNumber(action.phone))
            }

            is ScreenEvent.OnPermissionsResult -> {
                val permissions = action.permissions
                // A missing key counts as not granted. Only a granted fine-location result posts
                // Unit to preferencesSource.
                if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    appStorage.preferencesSource.post(Unit)
                }
                // Notification analytics are sent only on API 33+ and only when the result holds
                // that permission, so a location-only result sends neither event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    permissions.containsKey(Manifest.permission.POST_NOTIFICATIONS)
                ) {
                    if (permissions.getOrDefault(Manifest.permission.POST_NOTIFICATIONS, false)) {
                        dependencies.analytics.dispatch(PushPermissionYesEvent("push.permission.yes"))
                    } else {
                        dependencies.analytics.dispatch(PushPermissionNoEvent("push.permission.no"))
                    }
                }
            }

            is ScreenEvent.OnPayButtonClick -> {
                val order = action.order
                val orderId = order.id
                val payment = order.payment
                // methodId is null when the order has no payment or the payment has no id.
                val methodId = payment?.id?.toString()
                val orderType = order.orderType.jsonValue
                dependencies.analytics.dispatch(OrderPayTakeEvent(
                    orderId,
                    methodId,
                    orderType
                ))

                // The order slide is marked loading before the work starts. This does nothing if
                // the state is not content.
                setSlideSelected(orderId, true)
                // On failure the slide is looked up by its plain order id. The error is shown and
                // loading cleared only if that slide still exists and is still loading; after a
                // reload has replaced the state, nothing is shown.
                launchTracked(
                    viewModelScope,
                    { payButtonContinuation(payment = payment, orderId = orderId) },
                    onError = { e ->
                        Timber.e(e)
                        val slide: Slide.OrderSlide? =
                            currentState.asContent()?.slides?.filterIsInstance<Slide.OrderSlide>()
                                ?.firstOrNull { it.order.id == orderId }
                        val isOpened = slide != null && slide.order.isPayButtonLoading
                        if (isOpened) {
                            sendEffect(
                                ScreenEffect.ShowError(
                                    message = resources.getString(R.string.catalog_error_pay),
                                    messageDetails = resources.getString(R.string.catalog_error_pay_description)
                                )
                            )
                            setSlideSelected(orderId, false)
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns without change when the state is not content. Otherwise the slide list is rebuilt in
     * the same order.
     */
    internal fun setSlideSelected(orderId: Int, isSelected: Boolean) {
        val content = currentState.asContent() ?: return
        setCurrentState(
            content.copy(
                slides = content.slides.map {
                    // The match uses order.id only, so a slide whose order is found by its pattern
                    // id is not changed here.
                    if (it is Slide.OrderSlide && it.order.id == orderId) {
                        // Only isPayButtonLoading changes on the copied order; every other slide
                        // keeps its instance.
                        Slide.OrderSlide(it.order.copy(isPayButtonLoading = isSelected))
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * Slides that are neither order nor banner slides are counted in neither number. For example,
     * [Order, Banner, Banner] reports 1 and 2.
     */
    internal fun trackMainOpen(slides: List<Slide>) {
        val countOrderSlide = slides.filterIsInstance<Slide.OrderSlide>().size
        val countActionSlide = slides.filterIsInstance<Slide.BannerSlide>().size

        dependencies.analytics.dispatch(
            ActionEvent(
                name = "main.open",
                params = params {
                    // put takes the value first and the parameter name second.
                    put(countOrderSlide, "countOrderSlide")
                    put(countActionSlide, "countActionSlide")
                }
            )
        )
    }
}
