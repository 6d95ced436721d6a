/*
 * Turns each UiEvent from the profile screen into analytics sends, navigation, one-off effects or
 * coroutine work that loads or changes HomeState. State starts as HomeState.Loading, and the
 * pending action is a retry that starts the profile fetch. Navigation goes three ways:
 * orderRouter's config or navigator, the optional AutoOrderScreenListener, and sendEffect with
 * NavigationEvent values. Branches that read slides or the bonuses card act only while the state
 * is HomeState.Content and otherwise return silently. A pay click marks its order slide as loading
 * through updateItemState before the payment block is launched.
 */
package profile

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import analytics2.BonusCardOpenEvent as BonusesCardClickEvent
import analytics2.CartPromoCodeGoEvent as CompletedOrdersGoEvent
import analytics2.CartOpenEvent as FavoritesGoEvent
import analytics2.SliderRightEvent as ManualScrollBackEvent
import analytics2.SliderLeftEvent as ManualScrollForwardEvent
import analytics2.ProfileOrdersGoEvent as MyOrdersClickEvent
import analytics2.OrderingFinishEvent as OrderClickEvent
import analytics2.OrderPayTakeEvent as PayButtonClickEvent
import analytics2.CourierPhoneTakeEvent as PhoneClickEvent
import analytics2.ProfileEvent as ProfileDataGoEvent
import analytics2.SliderActionEvent
import androidx.lifecycle.viewModelScope
import errors.ErrorType as ApiErrorCode
import app.base.viewmodel.BaseViewModel
import destinations.MyOrdersDestination
import destinations.ProfileDataDestination
import errorhandling.errorType as apiErrorCode
import app.analytics.keys.ScreenName
import app.screens.AutoOrderScreenListener
import loyalty.LoyaltyCardsNavArgs
import app.events2.HomeState
import app.events2.NavigationEvent
import app.events2.UiEvent
import myorders.MyOrdersArgs
import myorders.MyOrdersNavArgs
import navigation.ProfileRouter
import app.pickup.PickupArgs
import app.products.args.ProductsListArgs
import repository.ProfileRepository
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.BannerEntityType
import app.screen.ScreenDependencies
import app.listeners2.Slide
import direction.Direction as SlideDirection
import base.EmptyNavArgs
import app.placemark.ContextStringProvider

class ProfileViewModel(
    screenDependencies: ScreenDependencies,
    val profileRepository: ProfileRepository,
    val orderRouter: ProfileRouter,
    val listener: AutoOrderScreenListener?,
    val resources: ContextStringProvider
) : BaseViewModel<EmptyNavArgs, UiEvent, HomeState, NavigationEvent>(HomeState.Loading, screenDependencies) {

    /**
     * Returning the retry click as the pending action means that pending work first shows Loading
     * and then fetches, just like a user retry.
     */
    private val initialAction = UiEvent.OnRetryLoadingClick

    override fun getPendingAction(): UiEvent = initialAction

    override val category = ScreenName.Profile

    override fun handleAction(action: UiEvent) {
        when (action) {
            // OnStart fetches without resetting to Loading, so any content already on screen stays
            // visible during the reload. Failures go to FetchErrorHandler.
            UiEvent.OnStart -> launchTracked(viewModelScope, { fetchProfileInfo(this) }, FetchErrorHandler(this)::invoke)
            UiEvent.OnRetryLoadingClick -> {
                // Loading is set before the same fetch is launched, so a retry moves the screen
                // off its previous state at once.
                setCurrentState(HomeState.Loading)
                launchTracked(viewModelScope, { fetchProfileInfo(this) }, FetchErrorHandler(this)::invoke)
            }
            is UiEvent.OnFavoriteClick -> {
                // The favorites event always reports isAuthorized as true, along with the click
                // location.
                val paramsBuilder = ParamsBuilder()
                paramsBuilder.putBoolean("isAuthorized", true)
                paramsBuilder.putString("location", action.location.value)
                dependencies.analytics.send(FavoritesGoEvent("profile.favorite.go", AnalyticsParams(paramsBuilder.params.toMap())))

                val title = resources.getString(R.string.profile_screen_name)
                orderRouter.config.openFavorites(title)
            }
            is UiEvent.OnMyOrdersClick -> {
                dependencies.analytics.send(MyOrdersClickEvent(action.location.value))
                val args = MyOrdersArgs(R.string.profile_screen_name)
                orderRouter.navigator.sendMessage(MyOrdersDestination(args))
            }
            UiEvent.OnBuyAgainClick -> {
                dependencies.analytics.send(CompletedOrdersGoEvent("profile.orders.completed.go", 0))
                // Buy-again opens My Orders on the DONE page, while the My Orders click opens the
                // args' default page.
                val args = MyOrdersArgs(R.string.profile_screen_name, MyOrdersNavArgs.SelectedPage.DONE)
                orderRouter.navigator.sendMessage(MyOrdersDestination(args))
            }
            is UiEvent.OnMyDataClick -> {
                val paramsBuilder = ParamsBuilder()
                paramsBuilder.putString("location", action.location.value)
                dependencies.analytics.send(ProfileDataGoEvent("profile.data.go", AnalyticsParams(paramsBuilder.params.toMap())))
                orderRouter.navigator.sendMessage(ProfileDataDestination())
            }
            is UiEvent.OnTrackingNumberClick -> {
                // The tracking number is always copied. The listener is called only when the
                // action carries a url.
                sendEffect(NavigationEvent.CopyToBuffer(action.trackingNumber))
                action.url?.let { url -> listener?.onTitleChanged(url) }
            }
            is UiEvent.OnOrderClick -> {
                // An auto-order's orders are matched by their auto-order pattern id when one is set
                val id = if (action.order.isAutoOrder) action.order.autoOrderPatternId ?: action.order.id else action.order.id
                val state = getCurrentState()
                if (state !is HomeState.Content) return
                // The resolved id is compared with both the order id and the auto-order pattern
                // id. If no order slide matches, the click is dropped with no analytics and no
                // navigation.
                val slide = state.slides.filterIsInstance<Slide.OrderSlide>().find { it.order.id == id || it.order.autoOrderPatternId == id } ?: return
                val state1 =  getCurrentState()
                if (state1 !is HomeState.Content) return

                // The index counts all slides, banners included, and is sent 1-based. For example,
                // an order slide after two banners has index 2 and is reported as 3.
                val index = state1.slides.indexOf(slide)
                // A null status code or order number is sent as an empty string.
                dependencies.analytics.send(OrderClickEvent(slide.order.orderStatus.code?.jsonValue.orEmpty(), id, index + 1, slide.order.orderNumber.orEmpty()))

                val title = resources.getString(R.string.profile_screen_name)
                if (action.order.isAutoOrder) {
                    // An auto-order's orders go through the order-updated callback with the resolved id.
                    // All other orders go through the item-selected callback.
                    listener?.onOrderUpdated(id, title)
                } else {
                    listener?.onItemSelected(id, title)
                }
            }
            is UiEvent.OnBannerClick -> {
                val state = getCurrentState()
                if (state !is HomeState.Content) return
                val slides = state.slides.filterIsInstance<Slide.BannerSlide>()
                // The banner is matched by equality among banner slides only. A banner with no
                // slide ends the handler before analytics.
                val currentBanner = slides.firstOrNull { it.banner == action.banner } ?: return

                val currentState1 =  getCurrentState()
                if (currentState1 !is HomeState.Content) return

                // As with orders, this is the position among all slides and is reported 1-based.
                val index = currentState1.slides.indexOf(currentBanner)
                val firstEntityId = currentBanner.banner.entityData.firstOrNull()?.id
                // Brand banners send a null entity id. Other banners send the first entity's id,
                // which is null when entityData is empty.
                dependencies.analytics.send(SliderActionEvent(index + 1, if (action.banner.entityType == BannerEntityType.BRAND) null else firstEntityId, action.banner.entityType?.jsonValue))

                val category = resources.getString(R.string.profile_screen_name)
                val action = resources.getString(R.string.banner_click)
                val banner = currentBanner.banner

                val type = banner.entityType
                val data = banner.entityData

                // A banner with no entity type is tracked but opens nothing.
                if (type == null) return

                when (type) {
                    BannerEntityType.BRAND -> {
                        // Opening a brand needs the first entity's id. The brand name falls back
                        // to an empty string.
                        val brandId = firstEntityId ?: return
                        orderRouter.config.openBrand(brandId, category, data.firstOrNull()?.name.orEmpty())
                    }
                    BannerEntityType.PRODUCT -> {
                        // Product banners need both the first entity's name and its id. If either
                        // is missing, the click only produces analytics.
                        val title = data.firstOrNull()?.name ?: return
                        val productId = firstEntityId ?: return
                        val args = ProductsListArgs(category, title, productId = productId) // (category, title, productId, null, null): the args' 3rd is categoryId
                        orderRouter.config.openProductsList(args)
                    }
                    else -> {
                        // Every other type needs a non-empty first entity name. For example,
                        // entities with ids 5 and 9, where the first is named "Sale", open a list
                        // titled "Sale" with promotion "Sale" and ids [5, 9].
                        val title = data.firstOrNull()?.name ?: return
                        if (title.isEmpty()) return
                        // The promotion is the first entity's name, as the catalog home's banner names it: it tells the banner's kind.
                        val args = ProductsListArgs(category, title, promotion = title, productIdList = data.map { it.id }) // (category, title, null, null, data.map { it.id }): the args' 5th is brandIds
                        orderRouter.config.openProductsList(args)
                    }
                }
            }
            is UiEvent.OnPayButtonClick -> {
                val orderId = action.order.id
                dependencies.analytics.send(PayButtonClickEvent(orderId, action.order.payment?.code, action.order.orderNumber))
                // The order's pay button is marked as loading before the payment block starts, so
                // it shows progress during the launched work. ErrorHandler gets the same order id.
                updateItemState(orderId, true)
                launchTracked(viewModelScope, { onPayButtonClickedBlock(action.order.payment, orderId) }, ErrorHandler(this, orderId))
            }
            UiEvent.OnBonusesCardClick -> {
                dependencies.analytics.send(BonusesCardClickEvent())
                // The bonuses event is sent before any checks, so it is recorded even when no
                // dialog opens. The dialog needs Content state and a card with both a number and a
                // bonus count.
                val state = getCurrentState()
                if (state !is HomeState.Content) return
                val bonusesCard = state.bonusesCard ?: return
                val cardNumber = bonusesCard.cardNumber ?: return
                val bonusesCount = bonusesCard.bonuses ?: return
                sendEffect(
                    NavigationEvent.ToLoyaltyCardsDialog(
                        LoyaltyCardsNavArgs(cardNumber = cardNumber, bonuses = bonusesCount)
                    )
                )
            }
            // Goods-return and vet-cabinet work is launched without an error handler argument,
            // unlike the fetch and pay launches.
            UiEvent.OnGoodsReturnClick -> launchTracked(viewModelScope, { onGoodsReturnClickedBlock() })
            UiEvent.OnVetCabinetClick -> launchTracked(viewModelScope, { onVetCabinetClickedBlock() })
            is UiEvent.OnManualScroll -> {
                // Left maps to ManualScrollForwardEvent and every other direction maps to
                // ManualScrollBackEvent. The slide number is sent 1-based, so slideNumber 0 is
                // reported as 1.
                val analyticsEvent: AnalyticsEvent = when(action.direction) {
                    SlideDirection.Left -> ManualScrollForwardEvent(action.slideNumber + 1)
                    else -> ManualScrollBackEvent(action.slideNumber + 1)
                }
                dependencies.analytics.send(analyticsEvent)
            }
            is UiEvent.OnAddressClick -> {
                // The pickup screen opens as an effect with the action's carrier and address ids,
                // and no analytics is sent.
                sendEffect(
                    NavigationEvent.ToPickup(
                        PickupArgs(
                            carrierId = action.carrierId,
                            addressId = action.id
                        )
                    )
                )
            }
            is UiEvent.OnPhoneClick -> {
                // The analytics event is sent before the call effect.
                dependencies.analytics.send(PhoneClickEvent())
                sendEffect(NavigationEvent.CallToPhoneNumber(action.phone))
            }
        }
    }

    // Only an invalid refresh token is passed on; other errors are left to the caller
    fun logRefreshError(error: Throwable) {
        if (error.apiErrorCode() == ApiErrorCode.WRONG_REFRESH_TOKEN) {
            dependencies.exceptionHandler.showError(error)
        }
    }

    /**
     * Any state other than Content is ignored. Otherwise the slide list is rebuilt and set back
     * into the state, even when no slide matches, in which case the list is unchanged.
     */
    fun updateItemState(orderId: Int, isLoading: Boolean) {
        val stateLocal = getCurrentState()
        if (stateLocal !is HomeState.Content) return

        val slides = stateLocal.slides.map {
            // Matching uses order.id only, not autoOrderPatternId. All slides with that id get the
            // new flag, and every other slide is kept as the same instance.
            if (it is Slide.OrderSlide && it.order.id == orderId) {
                // A new OrderSlide wraps a copy of the order with only isPayButtonLoading changed.
                // For example, updateItemState(42, true) flips the flag on order 42's slide.
                Slide.OrderSlide(it.order.copy(isPayButtonLoading = isLoading))
            } else {
                it
            }
        }
        // Only the slides field changes. The rest of the Content state, such as the bonuses card,
        // is carried over by copy.
        setCurrentState(stateLocal.copy(slides = slides))
    }
}
