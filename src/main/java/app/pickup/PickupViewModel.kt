package app.pickup

import actionhandler.EventSink
import actionhandler.RetainedMarker23
import analytics2.AuthEvent
import analytics2.CartPromoCodeResultEvent
import analytics2.CatalogCardCartAmountMoreLessEvent
import analytics2.RegAuthEvent
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.filters.listeners.ListFactory
import app.map.CameraPoint
import app.map.MarkerModel
import pickup2.GetPickupInfoUseCase
import app.pickup2.PickupScreenEvent
import app.pickup2.PickupSheetEvent
import app.pickup2.PickupViewState
import app.pickup4.PickupInfo
import app.teltevel.callback.ItemsCallback
import app.screen.ScreenDependencies
import coroutines.id.JobPolicy
import db.MapAnimations
import geo.GeoPoint
import app.pickup.PickupArgs // navigation.PickupArgs
import order.updates.OrderPickupUpdateResult
import app.map3.PlacemarkImageFactory

class PickupViewModel(
    private val args: PickupArgs,
    private val getPickupInfoUseCase: GetPickupInfoUseCase,
    @RetainedMarker23 private val orderPickupUpdateAction: EventSink<OrderPickupUpdateResult>,
    private val pickupFlowCoordinator: ItemsCallback,
    private val placemarkImageFactory: PlacemarkImageFactory,
    dependencies: ScreenDependencies,
) : BaseViewModel<PickupArgs, PickupScreenEvent, PickupViewState, PickupSheetEvent>(
    initialState = PickupViewState(),
    dependencies = dependencies,
) {
    interface Factory {
        fun create(args: PickupArgs): PickupViewModel
    }

    // Analytics events are tracked only when the take button is hidden for an existing order pickup
    private val isReadOnly: Boolean

    init {
        val orderPickupInfo = args.orderPickupInfo
        // Read-only means an existing order pickup without the take button; with no order pickup
        // info it is never read-only.
        isReadOnly = orderPickupInfo != null && !orderPickupInfo.isShowTakeButton
        if (orderPickupInfo != null) {
            val pickupInfo = orderPickupInfo.baseInfo
            setCurrentState(
                PickupViewState(
                    pickupInfo = pickupInfo,
                    tariff = orderPickupInfo.tariff,
                    pickupDaysText = orderPickupInfo.pickupDaysText,
                    isShowTakeButton = orderPickupInfo.isShowTakeButton,
                    placemarks = buildPlacemarks(pickupInfo),
                )
            )
        } else {
            // SKIP with a fixed id means a second launch under "pickup_job" is skipped while one
            // is active, so the info is loaded once.
            launchJob(
                viewModelScope,
                id = "pickup_job",
                policy = JobPolicy.SKIP,
                {
                    // Reached only when orderPickupInfo is null; requireNotNull throws unless both
                    // orderId and deliveryId were passed in the args.
                    val pickupInfo = getPickupInfoUseCase(
                        requireNotNull(args.orderId),
                        requireNotNull(args.deliveryId),
                    )
                    // A loaded pickup always hides the take button and carries no tariff or pickup
                    // days text, unlike the order pickup path.
                    setCurrentState(
                        PickupViewState(
                            pickupInfo = pickupInfo,
                            isShowTakeButton = false,
                            placemarks = buildPlacemarks(pickupInfo),
                        )
                    )
                },
            )
            // left out (launchJob takes no block to run after the load; the sheet's LaunchedEffect on the loaded lat/lng moves the camera): ) {
                // left out (the after-block above; launchJob has none): // Runs after the load block, so the camera moves to the first placemark only once
                // left out (the after-block above; launchJob has none): // it exists; an empty list (no lat or lng) moves nothing.
                // left out (the after-block above; launchJob has none): currentState.placemarks.firstOrNull()?.let { placemark ->
                    // left out (the after-block above; launchJob has none): sendEffect(
                        // left out (the after-block above; launchJob has none): PickupSheetEvent.MoveMapCameraWithAnimation(
                            // left out (the after-block above; launchJob has none): cameraPoint = placemark.point,
                            // left out (the after-block above; launchJob has none): animation = MapAnimations.defaultAnimation,
                        // left out (the after-block above; launchJob has none): )
                    // left out (the after-block above; launchJob has none): )
                // left out (the after-block above; launchJob has none): }
            // left out (the after-block above; launchJob has none): }
        }
    }

    override fun handleAction(action: PickupScreenEvent) {
        when (action) {
            PickupScreenEvent.OnCancelClick -> {
                // A null result reports that the pickup choice was cancelled, as opposed to
                // SaveOrderPickup which sends the args' info back.
                orderPickupUpdateAction.broadcast(OrderPickupUpdateResult(null))
                sendEffect(PickupSheetEvent.Dismiss)
            }

            PickupScreenEvent.OnGetDirectionsClick -> {
                if (isReadOnly) {
                    dependencies.analytics.track(CatalogCardCartAmountMoreLessEvent("more.shop.road.go"))
                }
                // Directions are sent only when both coordinates are present; otherwise the click
                // tracks analytics (if read-only) and does nothing else.
                currentState.pickupInfo?.let { pickup ->
                    if (pickup.lat != null && pickup.lng != null) {
                        sendEffect(
                            PickupSheetEvent.OnGetDirectionsClick(
                                GeoPoint(latitude = pickup.lat, longitude = pickup.lng),
                            )
                        )
                    }
                }
            }

            PickupScreenEvent.OnPhoneCallClick -> {
                if (isReadOnly) {
                    dependencies.analytics.track(CartPromoCodeResultEvent("more.shop.phone.take"))
                }
                // No effect is sent when the info is not loaded yet or has no phone.
                val pickup = currentState.pickupInfo
                if (pickup != null) {
                    pickup.phone?.let {
                        sendEffect(PickupSheetEvent.OnPhoneCallClick(it))
                    }
                }
            }

            is PickupScreenEvent.OnPhotoScrolled -> {
                if (isReadOnly) {
                    dependencies.analytics.track(RegAuthEvent("more.shop.photo.scroll"))
                }
            }

            is PickupScreenEvent.OpenImageViewer -> {
                if (isReadOnly) {
                    dependencies.analytics.track(AuthEvent("more.shop.photo.take"))
                }
                // Position and URLs go to the coordinator; with no loaded info or no URLs the
                // viewer is not opened.
                val imgUrls = currentState.pickupInfo?.imgUrls
                if (imgUrls != null) {
                    pickupFlowCoordinator.accept(action.position, imgUrls)
                }
            }

            PickupScreenEvent.SaveOrderPickup -> {
                // Broadcasts the args' info as given, so it is null when the screen was opened
                // with only order and delivery ids.
                orderPickupUpdateAction.broadcast(OrderPickupUpdateResult(args.orderPickupInfo))
                sendEffect(PickupSheetEvent.Dismiss)
            }

            is PickupScreenEvent.MoveCamera -> {
                sendEffect(
                    PickupSheetEvent.MoveMapCameraWithAnimation(
                        position = CameraPoint( // cameraPoint
                            latitude = action.latitude,
                            longitude = action.longitude,
                        ),
                        animation = MapAnimations.defaultAnimation,
                    )
                )
            }
        }
    }

    /**
     * Returns a single marker when both coordinates are set, and an empty list when the info, its
     * lat or its lng is null.
     */
    fun buildPlacemarks(pickupInfo: PickupInfo?): List<MarkerModel> {
        val lat = pickupInfo?.lat ?: return emptyList()
        val lng = pickupInfo.lng ?: return emptyList()
        return ListFactory.singletonList(
            placemarkImageFactory.placemarkFor(
                GeoPoint(
                    latitude = lat,
                    longitude = lng
                )
            )
        )
    }
}
