/*
 * Backs a sheet where the user picks a recipient, address or courier for an order, based on a
 * checkout payload. The constructor builds the first item list for whichever choice type the
 * payload resolves to. It then replaces that list with every courier list that arrives on the
 * blockers stream. handleAction changes the selection when an item is clicked, opens add or edit
 * dialogs, and on save posts the selected item to the matching consumer in UpdateConsumers. All
 * steps read and replace the shared currentState.
 */
package cart.sheet

import androidx.lifecycle.viewModelScope
import address.state.AddressAction
import app.citydialog.DraviFenDialogLauncher
// left out (ActionForwarder listed; ActionDispatcherReference declared nowhere): import app.compose.iconbutton.ActionDispatcherReference
// left out: import app.debugpanel.ActionForwarder
import app.dialog.BaseScreenViewModel
import app.di.inject.GetLocationInteractor
import app.domain.profile.PostCityByUuidUseCase
import app.error.ErrorHandler
import app.navigation6.Parent
import app.nav.args.CheckoutPayload
import app.nav.args.EditAddressNavArgs
import app.nav.args.OrderChoiceType
import app.placemark.ContextStringProvider
import app.recipient.action.RecipientAction
import addrecipient.AddRecipientNavArgs
import checkout.adapter.CheckoutItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import extensions.appendItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation10.DialogCoordinator
import order.updates.DeliveryIdUpdateResult
import selection.selectedItem
import ui.map.clusters.resolveChoiceType

/**
 * Only args is supplied by the caller, through Factory; the injector provides every other
 * dependency.
 */
class OrderDataChoiceViewModel @AssistedInject constructor(
    @Assisted val args: CheckoutPayload,
    exceptionHandler: ErrorHandler,
    private val addRecipientDialogManager: DraviFenDialogLauncher,
    private val dialogCoordinator: DialogCoordinator,
    private val resourceManager: ContextStringProvider,
    private val postCityByUuidUseCase: PostCityByUuidUseCase,
    private val getLocationInteractor: GetLocationInteractor,
    private val actionManager: UpdateConsumers
) : BaseScreenViewModel<CheckoutPayload, ChoiceAction, OrderDataChoiceViewState>(
    OrderDataChoiceViewState(), exceptionHandler
) {

    init {
        currentState = (
            when (args.resolveChoiceType()) {
                // Recipients whose id equals primaryId are marked selected and moved to the front.
                // compareBy on !isSelected sorts false, meaning selected, before true, and the
                // stable sort keeps the rest in payload order. The add button goes after them.
                OrderChoiceType.RECIPIENT -> OrderDataChoiceViewState(
                    args.options?.map { recipient ->
                        CheckoutItem.RecipientItem(
                            recipient = recipient,
                            isSelected = args.primaryId != null && args.primaryId.equals(recipient.id)
                        )
                    }?.sortedWith(compareBy { !it.isSelected }).appendItem(CheckoutItem.AddButton(OrderChoiceType.RECIPIENT))
                )

                OrderChoiceType.ADDRESS -> OrderDataChoiceViewState(
                    args.items?.let { addresses ->
                        addresses.map { address ->
                            CheckoutItem.AddressItem(
                                // the primary address also counts as selected when no address is marked selected
                                isSelected = if (args.primaryId != null && args.primaryId.equals(address.id)) {
                                    // With primaryId 5 and unselected addresses 5 and 7, address 5
                                    // becomes selected. If address 7 already has isSelected set,
                                    // address 5 ends up unselected and only 7 stays selected.
                                    addresses.none { it.isSelected } || address.isSelected
                                } else {
                                    address.isSelected
                                }, address = address
                            )
                        }.sortedWith(compareBy { !it.isSelected })
                    }.appendItem(CheckoutItem.AddButton(OrderChoiceType.ADDRESS))
                )

                // Courier lists get no add button. A courier is selected only when its deliveryId
                // equals primaryId.
                OrderChoiceType.COURIER -> OrderDataChoiceViewState(
                    args.extras?.map { delivery ->
                        CheckoutItem.CourierItem(
                            isSelected = delivery.deliveryId.equals(args.primaryId), delivery = delivery
                        )
                    }
                )
            }
        )
        // When secondaryId is set, the string it resolves to is posted to mainSuccessAction, once
        // per view model instance.
        args.secondaryId?.let {
            actionManager.mainSuccessAction.post(resourceManager.getString(it))
        }

        // Each blockers update replaces the whole state. This resets isButtonLoading to false and
        // leaves no add button, and the selection follows selectedDeliveryId. Collection lasts as
        // long as viewModelScope.
        actionManager.blockersUpdateConsumer.observe().onEach {
            currentState = OrderDataChoiceViewState(it.couriers.map { courier ->
                CheckoutItem.CourierItem(
                    isSelected = courier.deliveryId.equals(it.selectedDeliveryId), delivery = courier
                )
            })
        }.launchIn(viewModelScope)
    }

    override fun handleError(error: Throwable) {
        super.handleError(error)
        // Clears the spinner set during an address save, so a failed save does not leave the
        // button loading.
        currentState = currentState.copy(isButtonLoading = false)
    }

    override fun handleAction(action: ChoiceAction) {
        super.handleAction(action)
        when (action) {
            is ChoiceAction.SaveClick -> {
                when (args.resolveChoiceType()) {

                    OrderChoiceType.RECIPIENT -> {
                        (
                            currentState.selectedItem() as? CheckoutItem.RecipientItem
                        )?.recipient?.let {
                            // Nothing is posted when no recipient item is selected.
                            actionManager.recipientUpdateConsumer.post(
                                RecipientAction.SelectRecipient(
                                    it
                                )
                            )
                        }
                    }

                    OrderChoiceType.ADDRESS -> {
                        (
                            currentState.selectedItem() as? CheckoutItem.AddressItem
                        )?.address?.let { selectedAddress ->
                            if (args.primaryId == selectedAddress.id) {
                                // When the chosen address is already the primary one, loading is
                                // hidden at once, but the city post and sync below still run.
                                hideLoading()
                            }
                            currentState = currentState.copy(isButtonLoading = true)
                            viewModelScope.launch(coroutineExceptionHandler) {
                                // The city is posted using the address uuid and then the location
                                // is synced. SelectAddress is posted only if the synced city id
                                // equals the returned city's id; otherwise the sheet just stops
                                // loading.
                                postCityByUuidUseCase(selectedAddress.uuid)
                                    .also {
                                        getLocationInteractor.synchronize()
                                        if (getLocationInteractor.getLocation().cityOrDefault.id == it.id) {
                                            actionManager.addressUpdateConsumer.post(
                                                AddressAction.SelectAddress(selectedAddress)
                                            )
                                        }
                                    }
                                // Runs only when the steps above do not throw; a thrown error goes
                                // to coroutineExceptionHandler instead.
                                hideLoading()
                            }
                        }
                    }

                    // The selected courier's deliveryId is converted with toInt before posting,
                    // and showBanner is always true on this path.
                    OrderChoiceType.COURIER -> {
                        (currentState.selectedItem() as? CheckoutItem.CourierItem)?.delivery?.deliveryId?.let { orderDeliveryId ->
                            actionManager.deliveryIdUpdateConsumer.post(
                                DeliveryIdUpdateResult(
                                    orderDeliveryId.toInt(),
                                    showBanner = true
                                )
                            )
                        }
                    }
                }
                // Address saves hide loading inside their coroutine, so here only the other choice
                // types hide it synchronously.
                if (args.resolveChoiceType() != OrderChoiceType.ADDRESS) {
                    hideLoading()
                }
            }

            is ChoiceAction.AddOrEditClick -> {
                when (val itm = action.item) {
                    is CheckoutItem.AddressItem -> {
                        with(itm.address) {
                            viewModelScope.launch {
                                // none returns false only when the edited address is the primary
                                // one, so cityEqual is true for that address alone. For example,
                                // with primaryId 5, editing address 5 gives true and editing 7
                                // gives false. Null items make the comparison null == false, which
                                // is false.
                                val cityEqual = args.items?.none {
                                    it.id.equals(args.primaryId) && it.id.equals(this@with.id)
                                } == false

                                // The payload's ids and address list travel to the edit dialog as
                                // its parent.
                                val parent = Parent.RangedParent(args.primaryId, args.secondaryId, args.items)
                                val navArgs =
                                    EditAddressNavArgs(oldAddress = this@with, shouldCheckCityId = cityEqual, parent = parent)
                                dialogCoordinator.open(
                                    navArgs
                                )
                                hideLoading()
                            }
                        }

                    }

                    is CheckoutItem.RecipientItem -> {
                        // Tapping an existing recipient opens the recipient dialog prefilled with
                        // that recipient.
                        addRecipientDialogManager.show(
                            AddRecipientNavArgs(itm.recipient), action.fragmentManager
                        )
                        hideLoading()
                    }

                    is CheckoutItem.CourierItem -> {}

                    else -> {
                        // This branch handles the add button. It opens an empty recipient dialog,
                        // or an address editor with no old address and no city check; couriers
                        // have nothing to add.
                        when (args.resolveChoiceType()) {
                            OrderChoiceType.RECIPIENT -> {
                                addRecipientDialogManager.show(
                                    AddRecipientNavArgs(null), action.fragmentManager
                                )
                                hideLoading()
                            }

                            OrderChoiceType.ADDRESS -> {
                                viewModelScope.launch {
                                    val parent = Parent.RangedParent(args.primaryId, args.secondaryId, args.items)
                                    dialogCoordinator.open(
                                        EditAddressNavArgs(oldAddress = null, shouldCheckCityId = false, parent = parent)
                                    )
                                    hideLoading()
                                }
                            }

                            OrderChoiceType.COURIER -> {}
                        }
                    }
                }
            }

            is ChoiceAction.BlockerAutoChooseClick -> Unit
            // left out: is ChoiceAction.BlockerAutoChooseClick -> action.blockerAction.execute(
            // left out: ActionForwarder(actionManager.deliveryIdUpdateConsumer),
            // left out: actionManager.paymentTypeUpdateConsumer::post,
            // left out: ActionDispatcherReference(actionManager.citySelectionConsumer)
            // left out: )

            is ChoiceAction.ItemClick -> {
                // Selection is single-choice by equality. Each item is selected only if it equals
                // the clicked item, and as a data class copy the comparison covers every field,
                // isSelected included. Add buttons are left unchanged.
                currentState = (
                    currentState.copy(items = currentState.items?.map {
                        when (it) {
                            is CheckoutItem.AddressItem -> it.copy(isSelected = it == action.item)
                            is CheckoutItem.RecipientItem -> it.copy(isSelected = it == action.item)
                            is CheckoutItem.CourierItem -> it.copy(isSelected = it == action.item)
                            is CheckoutItem.AddButton -> it
                        }
                    })
                )
            }
        }
    }

    /**
     * Lets the injector build the view model with a CheckoutPayload supplied at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: CheckoutPayload): OrderDataChoiceViewModel
    }
}
