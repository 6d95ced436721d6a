/*
 * Holds the state of the my-data screen. It loads profile info when created and on retry, then
 * keeps the address and recipient lists of a ContentState in step with edits that arrive through
 * two event flows. For each Add, Change or Delete event, a ContentState is rebuilt through copy
 * with the changed list and set as the new state. In any other state the screen stays as it was,
 * but the success text is still posted through dependencies.phoneNumberPreference. handleAction
 * maps MyDataNavigation actions to routing, reloading, the edit-data hand-off, the bonuses info
 * sheet or address editing, and handleError switches the screen to ErrorState.
 */
package app.profile.mydata

import actionhandler.EventSource as ReactiveFlow
import actionhandler.RetainedMarker02
import actionhandler.RetainedMarker07
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import analytics2.PageEvent
import app.analytics.AnalyticsDispatcher as DialogAnalyticsHelper
import app.analytics.keys.ScreenName
import app.lifecycle.OwnerResolver
import app.profile.mydata.MyDataDependencies as AppComponent
import app.navigation10.DialogCoordinator as DialogLauncher
import app.domain.profile.FetchProfileInfoUseCase
import app.domain.profile.GetProfileAddressesUseCase
import app.domain.profile.GetProfileRecipientsUseCase
import app.domain.profile.GetSavedProfileInfoUseCase
import app.info.InfoBottomSheet
import app.mapping.ProfileUi
import app.navigation.FlowRouter
import address.state.AddressAction as ProfileEvent // app.profile.events.ProfileEvent: the address sheets' AddressAction (one class; its AddAddress/DeleteAddress name the address newAddress/oldAddress)
import app.recipient.action.RecipientAction
import app.recipient.lists.addRecipient
import app.recipient.lists.changeRecipient
import app.recipient.lists.deleteRecipient
import app.ui.screens.BaseTopBarViewModel
import app.ui.screens.Dependencies
import app.ui.util.putParcelableArgument
import content.usecase.GetContentsInteractor
import feature.info.model.InfoNavArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.edit.EditData
import ru.teldevex.petshop.feature_profile.R

@SuppressLint("StaticFieldLeak")
class ProfileDataViewModel(
    private val router: MyDataFlowRouter,
    internal val getProfileUseCase: FetchProfileInfoUseCase,
    internal val saveProfileUseCase: GetProfileAddressesUseCase,
    internal val deleteProfileUseCase: GetProfileRecipientsUseCase,
    private val profileInfoUseCase: GetSavedProfileInfoUseCase,
    internal val resourceProvider: GetContentsInteractor,
    val context: Context,
    internal val dialogLauncher: DialogLauncher,
    private val analytics: DialogAnalyticsHelper,
    @RetainedMarker07
    private val profileEventsFlow: ReactiveFlow<ProfileEvent>,
    @RetainedMarker02
    private val addressEventsFlow: ReactiveFlow<RecipientAction>,
) : BaseTopBarViewModel<ProfileState, MyDataNavigation>(ProfileState.IdleState) {

    /**
     * Created here and filled at the start of init, before any collector can reach its handlers;
     * topBarState exposes this same instance.
     */
    private val dependencies = Dependencies()

    override val topBarState get() = dependencies

    /**
     * The base class's action is always RetryClick, which handleAction turns into a fresh
     * getProfileInfo load.
     */
    override val action: MyDataNavigation get() = MyDataNavigation.RetryClick

    override val category: ScreenName get() = ScreenName.MyData

    /** The screen state as the loading coroutine sets it. */
    internal val liveData get() = stateLiveData

    /**
     * Every state change in this class goes through here, including the ErrorState set by
     * handleError.
     */
    private fun setState(newState: ProfileState) {
        liveData.value = newState
    }

    private fun sendPageView() = analytics.track(PageEvent(category.key))

    init {
        // Fills the lateinit handlers of the dependencies from the DI component.
        OwnerResolver.findComponent<AppComponent>().injectDeliveryScreen(dependencies)
        // The initial load runs under coroutineExceptionHandler, so an exception thrown by
        // getProfileInfo goes to that handler instead of escaping the scope.
        viewModelScope.launch(coroutineExceptionHandler) { getProfileInfo() }
        profileEventsFlow.subscribe().onEach { event ->
            val newState = when (val state = state) {
                is ProfileState.ContentState -> {
                    val addresses = state.addresses
                    when (event) {
                        is ProfileEvent.AddAddress -> {
                            // The new entry's pseudoId is one above the current maximum, or 1 when
                            // the list is null or empty; for example, ids 1, 2 and 5 give 6.
                            val newAddress = (addresses ?: emptyList())
                                .let { it + ProfileAddressState(
                                    (it.map(ProfileAddressState::pseudoId)
                                        .maxOrNull()
                                        ?: 0) + 1,
                                    event.newAddress
                                ) }
                            state.copy(
                                addresses = newAddress
                            )
                        }
                        is ProfileEvent.DeleteAddress -> {
                            // Removes only the first entry whose address equals oldAddress; when
                            // nothing matches, or the list is null, the list is kept unchanged.
                            val newAddress = addresses
                                ?.find { it.address == event.oldAddress }
                                ?.let { addresses?.minus(it) }
                                ?: addresses
                            state.copy(
                                addresses = newAddress
                            )
                        }
                        is ProfileEvent.ChangeAddress -> {
                            // Replaces every entry whose address equals oldAddress and keeps its
                            // pseudoId, so the item keeps its identity; a null list stays null.
                            val newAddress = addresses
                                ?.map {
                                    if (it.address == event.oldAddress)
                                        ProfileAddressState(
                                            pseudoId = it.pseudoId,
                                            address = event.newAddress
                                        )
                                    else it
                                }
                            state.copy(
                                addresses = newAddress
                            )
                        }
                        else -> return@onEach
                    }
                }
                else -> null
            }
            // Only a ContentState is replaced; in other states the event leaves the screen alone
            // but still reaches the success message below.
            newState?.let(::setState)
            // Posts the success text for the kind of event; any other kind returns from the
            // handler without posting a message.
            dependencies.phoneNumberPreference.post(context.getString(when (event) {
                is ProfileEvent.AddAddress -> R.string.snack_bar_success_add_address
                is ProfileEvent.ChangeAddress -> R.string.snack_bar_success_edit_address
                is ProfileEvent.DeleteAddress -> R.string.snack_bar_success_delete_address
                else -> return@onEach
            }))

        }.launchIn(viewModelScope)

        // Recipient edits follow the same pattern as address edits, but the list changes are made
        // by addRecipient, changeRecipient and deleteRecipient.
        addressEventsFlow.subscribe().onEach { event ->
            val newState = when (val state = state) {
                is ProfileState.ContentState -> {
                    val addresses = state.recipients
                    // A ChangeRecipient on a null list leaves recipients null, while Add and
                    // Delete pass the nullable list straight to their helpers.
                    state.copy(
                        recipients = when (event) {
                            is RecipientAction.AddRecipient -> addRecipient(addresses, event.recipient)
                            is RecipientAction.ChangeRecipient -> addresses?.let { changeRecipient(it, event.oldRecipient, event.newRecipient) }
                            is RecipientAction.DeleteRecipient -> deleteRecipient(addresses, event.recipient)
                            else -> return@onEach
                        }
                    )
                }
                else -> null
            }
            newState?.let(::setState)
            dependencies.phoneNumberPreference.post(context.getString(when (event) {
                is RecipientAction.AddRecipient -> R.string.snack_bar_success_add_recipient
                is RecipientAction.ChangeRecipient -> R.string.snack_bar_success_edit_recipient
                is RecipientAction.DeleteRecipient -> R.string.snack_bar_success_delete_recipient
                else -> return@onEach
            }))
        }.launchIn(viewModelScope)

        // Tracked once for each view model instance, at creation, after both collectors are
        // started.
        sendPageView()
    }

    /**
     * Passes false for requireConnection whatever the caller asked for, then shows ErrorState with
     * the throwable.
     */
    override fun handleError(throwable: Throwable, requireConnection: Boolean) {
        super.handleError(throwable, false)
        setState(ProfileState.ErrorState(throwable))
    }

    /**
     * Runs only the base error handling without switching to ErrorState, so the current content
     * stays on screen.
     */
    fun handleSuperError(throwable: Throwable) {
        super.handleError(throwable, false)
    }

    override fun handleAction(action: MyDataNavigation) {
        super.handleAction(action)
        when (action) {
            is MyDataNavigation.ClickAction -> (router.flow as FlowRouter).launchSearchAndDelivery()
            is MyDataNavigation.RetryClick -> viewModelScope.launch(coroutineExceptionHandler) { getProfileInfo() }
            is MyDataNavigation.PersonalDataClick -> {
                viewModelScope.launch {
                    // A null saved profile does nothing; otherwise the data is wrapped as
                    // ProfileUi inside EditData and passed to pushTokenProvider.attach.
                    profileInfoUseCase()?.let { profileData ->
                        dependencies.pushTokenProvider.attach(EditData(ProfileUi(profileData)))
                }
                }
            }
            is MyDataNavigation.OpenBonusesGainingInfo -> {
                InfoBottomSheet().apply {
                    // Requires a ContentState with a non-null bonusesGainingContent; otherwise the
                    // cast or requireNotNull throws.
                    requireNotNull((state as ProfileState.ContentState).bonusesGainingContent).let {
                        putParcelableArgument("ARGUMENTS_KEY", InfoNavArgs(it, null))
                    }
                }.show(action.fragmentManager, null)
            }
            is MyDataNavigation.OpenAddressEditing -> {
                // Runs in viewModelScope, so the editing coroutine is cancelled when the view
                // model is cleared.
                viewModelScope.launch(block = { editAddress(action.address) }) // EditAddressCoroutine(this, action.address): the coroutine of EditAddressCoroutine.kt's editAddress
            }
            else -> Unit
        }
    }
}
