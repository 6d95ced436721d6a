/*
 * Runs the More tab screen: it loads the profile's card info and the favorites count into a
 * Content state, and answers user events by tracking analytics, sending sheet effects or posting
 * navigation messages through router. The state starts as Loading, and both the init block and
 * RetryLoadingClick fill it with Content or fall back to Error. Every emission from
 * observeLocation runs the RetryLoadingClick path again. StartScreen only refreshes the count once
 * a load has finished. The Information rows share one keyed job, so only one content fetch runs at
 * a time.
 */
package app.more.screen

import analytics2.BonusCardOpenEvent
import analytics2.CartOpenEvent
import analytics2.CartPromoCodeCancelEvent
import analytics2.CartPromoCodeGoEvent
import analytics2.PageEvent
import analytics2.PlainEvent
import analytics2.PlainEventWithParams
import analytics2.ProfileOrdersGoEvent
import analytics2.ResultEvent
import analytics2.TextEvent
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import app.analytics.keys.ScreenName
import app.base.viewmodel.BaseViewModel
import app.di.inject.GetLocationInteractor
import app.domain.profile.FetchProfileInfoUseCase
import base.EmptyNavArgs
import app.favorite.GetFavoritesCountUseCase
import app.placemark.ContextStringProvider
import app.screen.ScreenDependencies
import app.screen.contract.ScreenEvent
import app.screen.contract.ScreenState
import app.screen.contract.SheetNavigation
import app.util.tuple.Quintuple
import content.usecase.GetContentsInteractor
import errors.ErrorType
import app.error.ComposeError
import feature.info.model.InfoNavArgs
import information.InformationInformation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loyalty.LoyaltyCardsNavArgs
import mappers.CallCityArgsMapper
import myorders.MyOrdersArgs
import destinations.MyOrdersDestination
import favorites.FavoritesScreen
import app.favorites.coroutines.FavoritesNavArgs
import app.messaging.MessageSender as EngravingRepository
import ru.teldevex.petshop.network.models.type.ContentBlockType
import feature.more.coordinator.MoreTabFactory as ShopRequest

/**
 * From component, first is invoked for the profile with its cardInfo, second serves location and
 * synchronization, third loads content blocks, and fifth is invoked for the favorites count.
 */
class MoreViewModel(
    dependencies: ScreenDependencies,
    private val component: Quintuple<FetchProfileInfoUseCase, GetLocationInteractor, GetContentsInteractor, *, GetFavoritesCountUseCase>,
    private val router: EngravingRepository,
    private val resources: ContextStringProvider,
) : BaseViewModel<EmptyNavArgs, ScreenEvent, ScreenState, SheetNavigation>(
    ScreenState.Loading,
    dependencies,
) {
    /**
     * The pending action is RetryLoadingClick, which resets the screen to Loading and reloads the
     * card info and the count.
     */
    override fun getPendingAction(): ScreenEvent = ScreenEvent.RetryLoadingClick

    override val category: ScreenName = ScreenName.More

    private val cache = mutableMapOf<String, Any>()

    init {
        currentState = ScreenState.Loading
        launchTracked(
            viewModelScope,
            {
                // The count is requested before the profile, so a WRONG_REFRESH_TOKEN failure ends
                // in Error before any card info is read. A count of 3 is shown as "3", and an
                // unknown count is passed as null.
                val favoritesCount = requestCount()
                currentState = ScreenState.Content(
                    cardInfo = component.first().cardInfo,
                    favoritesCount = favoritesCount?.toString(),
                )
            },
            { currentState = ScreenState.Error },
        )
        // Each location change rebuilds the whole Content state through the same path as a manual
        // retry.
        component.second.locationRepository.observeLocation()
            .onEach { handleAction(ScreenEvent.RetryLoadingClick) }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: ScreenEvent) {
        when (action) {
            ScreenEvent.StartScreen -> {
                track(CartPromoCodeGoEvent("more.open"))
                // While Loading, a full load is already running and will set the count itself, so
                // the refresh here is skipped.
                if (currentState !is ScreenState.Loading) {
                    launchTracked(
                        viewModelScope,
                        {
                            // Synchronization runs before the count is requested, and a failure in
                            // either step turns the screen into Error.
                            component.second.synchronize()
                            val count = requestCount()
                            val content = currentState.asContent()
                            // Only favoritesCount is replaced and the existing cardInfo is kept.
                            // If the state is not Content, for example Error, it stays as it is.
                            currentState = content?.copy(favoritesCount = count?.toString()) ?: currentState
                        },
                        { currentState = ScreenState.Error },
                    )
                }
            }

            ScreenEvent.RetryLoadingClick -> {
                // Loading is set first so the UI shows progress and any StartScreen that arrives
                // meanwhile skips its refresh.
                currentState = ScreenState.Loading
                launchTracked(
                    viewModelScope,
                    {
                        val favoritesCount = requestCount()
                        currentState = ScreenState.Content(
                            cardInfo = component.first().cardInfo,
                            favoritesCount = favoritesCount?.toString(),
                        )
                    },
                    { currentState = ScreenState.Error; dependencies.exceptionHandler.showError(it) },
                )
            }

            ScreenEvent.BonusesCardClick -> {
                track(BonusCardOpenEvent())
                val state = currentState.asContent()
                val number = state?.cardInfo?.cardNumber
                val bonuses = state?.cardInfo?.bonuses
                // The sheet needs both the number and the bonuses. If card info is missing, the
                // tap is tracked but opens nothing.
                if (number != null && bonuses != null) {
                    sendEffect(SheetNavigation.LoyaltyCardsDialog(LoyaltyCardsNavArgs(number, bonuses)))
                }
            }

            ScreenEvent.OrdersClick -> {
                track(ProfileOrdersGoEvent(null))
                // MyOrdersDestination is posted through router, not sent as a sheet effect, so the
                // sheet effect stream is not involved.
                router.sendMessage(MyOrdersDestination(MyOrdersArgs(2131821072))) // router.infoView.showDialog(MyOrdersArgs(2131821072)): infoView (engraving.EngravingRepository's MoreTabFactory, declared nowhere / listed) opens My orders on the More tab, as the Profile's row does
            }

            ScreenEvent.FavoritesClick -> {
                val builder = ParamsBuilder()
                // The isAuthorized parameter is always reported as true, whatever the profile
                // state.
                builder.put("isAuthorized", true)
                track(CartOpenEvent("more.favorite.go", AnalyticsParams(builder.params.toMap())))
                router.sendMessage(FavoritesScreen(FavoritesNavArgs(resources.getString(2131821072)))) // router.infoView.showMessage(resources.getString(2131821072)): navigation.tabs.MoreTabFactory (listed) sends this
            }

            ScreenEvent.StoresClick -> {
                track(PageEvent("more.shops.go"))
                router.sendMessage(ShopRequest()) // router.messageSender: the current tab's router is the sender itself
            }

            ScreenEvent.VetCabinetClick -> {
                launchTracked(viewModelScope, {
                    // This runs in a coroutine because the location lookup happens inside the
                    // launched block. cityOrDefault supplies a city even when none is set.
                    sendEffect(SheetNavigation.ToCallCenterBottomSheet(CallCityArgsMapper.toCallCityArgs(component.second.getLocation().cityOrDefault)))
                })
            }

            is ScreenEvent.InformationClick -> {
                // Every information type except RecommendationRules tracks its own event. Each one
                // then loads its content blocks and uses only the content of the first block. An
                // empty list or null content yields null, and no sheet opens.
                when (action.information) {
                    InformationInformation.Delivery -> {
                        track(PlainEventWithParams("more.inf.delivery.open"))
                        launchContentJob(
                            showProgress = {
                                component.third.getContents(ContentBlockType.DELIVERY)
                                    .firstOrNull()?.content?.let { InfoNavArgs(it, null) }
                            },
                            actionWrapper = action.information,
                        )
                    }

                    InformationInformation.Payment -> {
                        track(TextEvent("more.inf.payment.open"))
                        launchContentJob(
                            showProgress = {
                                component.third.getContents(ContentBlockType.PAYMENT_INFO)
                                    .firstOrNull()?.content?.let { InfoNavArgs(it, null) }
                            },
                            actionWrapper = action.information,
                        )
                    }

                    InformationInformation.AutoOrder -> {
                        track(ResultEvent("more.inf.subscribe.open"))
                        launchContentJob(
                            showProgress = {
                                component.third.getContents(ContentBlockType.AUTO_ORDER_INSTRUCTIONS)
                                    .firstOrNull()?.content?.let { InfoNavArgs(it, null) }
                            },
                            actionWrapper = action.information,
                        )
                    }

                    InformationInformation.PrivacyPolicy -> {
                        track(CartPromoCodeCancelEvent("more.inf.privacy.policy.open"))
                        launchContentJob(
                            showProgress = {
                                component.third.getContents(ContentBlockType.PRIVACY_POLICY)
                                    .firstOrNull()?.content?.let { InfoNavArgs(it, null) }
                            },
                            actionWrapper = action.information,
                        )
                    }

                    InformationInformation.UserAgreement -> {
                        track(PlainEvent("more.inf.agreement.open"))
                        launchContentJob(
                            showProgress = {
                                component.third.getContents(ContentBlockType.USER_AGREEMENT)
                                    .firstOrNull()?.content?.let { InfoNavArgs(it, null) }
                            },
                            actionWrapper = action.information,
                        )
                    }

                    InformationInformation.RecommendationRules -> {
                        // Unlike the other information rows, this one tracks no analytics event.
                        launchContentJob(
                            showProgress = {
                                component.third.getContents(ContentBlockType.RECOMMENDATION_RULES)
                                    .firstOrNull()?.content?.let { InfoNavArgs(it, null) }
                            },
                            actionWrapper = action.information,
                        )
                    }
                }
            }
        }
    }

    /**
     * This is a safe cast, so Loading and Error both give null, and callers treat that as no
     * content.
     */
    private fun ScreenState.asContent(): ScreenState.Content? = this as? ScreenState.Content

    private fun launchContentJob(
        showProgress: suspend () -> InfoNavArgs?,
        actionWrapper: InformationInformation,
    ) {
        // Only one information screen is loaded at a time
        val existing = jobs["content_job_key"]
        // A tap while a fetch is still active is dropped, not queued. For example, tapping
        // Delivery and then Payment quickly opens only Delivery. Once that job completes, the next
        // tap starts a new fetch.
        if (existing != null && existing.isActive) return
        launchTracked(
            viewModelScope,
            {
                // Despite its name, showProgress is the loader that returns the navigation args,
                // or null when there is nothing to show.
                val args = showProgress()
                if (args != null) {
                    // The information type is passed with the args so the sheet knows which
                    // section it displays.
                    sendEffect(SheetNavigation.Information(actionWrapper, args))
                }
            },
            key = "content_job_key",
        )
    }

    // A wrong refresh token is rethrown; any other failure leaves the count unknown
    private suspend fun requestCount(): Int? = try {
        // The count comes straight from the fifth element of component, with no caching between
        // calls.
        component.fifth()
    } catch (error: Throwable) {
        // A rethrown token error reaches the caller's failure lambda, which sets Error. Any other
        // failure lets the caller still build Content, with favoritesCount as null.
        if (ComposeError.errorType(error) == ErrorType.WRONG_REFRESH_TOKEN) {
            throw error
        } else {
            null
        }
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0

    }
}
