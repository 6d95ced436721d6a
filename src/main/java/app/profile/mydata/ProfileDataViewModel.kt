package app.profile.mydata

import actionhandler.ReactiveFlow
import actionhandler.RetainedMarker02
import actionhandler.RetainedMarker07
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.DialogAnalyticsHelper
import app.analytics.keys.ScreenName
import app.di.ComponentHolder
import app.di3.AppComponent
import app.dialogs.DialogLauncher
import app.domain.profile.FetchProfileInfoUseCase
import app.domain.profile.GetProfileAddressesUseCase
import app.domain.profile.GetProfileRecipientsUseCase
import app.domain.profile.GetSavedProfileInfoUseCase
import app.info.InfoBottomSheet
import app.mapping.ProfileUi
import app.navigation.FlowRouter
import app.profile.events.ProfileEvent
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

/**
 * Keeps a Context for string lookups; the lint warning about a leaking static field is suppressed
 * here.
 */
@SuppressLint("StaticFieldLeak")
class ProfileDataViewModel(
    private val router: MyDataFlowRouter,
    private val getProfileUseCase: FetchProfileInfoUseCase,
    private val saveProfileUseCase: GetProfileAddressesUseCase,
    private val deleteProfileUseCase: GetProfileRecipientsUseCase,
    private val profileInfoUseCase: GetSavedProfileInfoUseCase,
    private val resourceProvider: GetContentsInteractor,
    val context: Context,
    private val dialogLauncher: DialogLauncher,
    private val analytics: DialogAnalyticsHelper,
    @RetainedMarker07
    private val profileEventsFlow: ReactiveFlow<ProfileEvent>,
    @RetainedMarker02
    private val addressEventsFlow: ReactiveFlow<RecipientAction>,
) : BaseTopBarViewModel<ProfileState, MyDataNavigation>(ProfileState.IdleState) {

    private val dependencies = Dependencies()

    override val topBarState get() = dependencies

    override val defaultAction: MyDataNavigation get() = MyDataNavigation.RetryClick

    override fun getCategory(): ScreenName {
        return ScreenName.MyData
    }

    init {
        // Fills the lateinit handlers of the dependencies from the DI component.
        (ComponentHolder.get(MyDataComponentProvider()) as AppComponent).injectDeliveryScreen(dependencies)
        // Loads the profile once at creation; RetryClick starts the same coroutine again after an
        // error.
        viewModelScope.launch(coroutineExceptionHandler, block = ProfileInfoCoroutine(this))
        profileEventsFlow.subscribe().onEach { event ->
            val newState = when (val state = state.value) {
                is ProfileState.ContentState -> {
                    val addresses = state.addresses
                    when (event) {
                        is ProfileEvent.AddAddress -> {
                            // A new address gets a pseudoId one above the current maximum,
                            // starting at 1 for an empty list; ids [1, 4] give 5.
                            val newAddress = (addresses ?: emptyList())
                                .let { it + ProfileAddressItem(
                                    (it.map(ProfileAddressItem::pseudoId)
                                        .maxOrNull()
                                        ?: 0) + 1,
                                    event.address
                                ) }
                            state.copy(
                                addresses = newAddress
                            )
                        }
                        is ProfileEvent.DeleteAddress -> {
                            // Removes only the first address equal to event.address; with no match
                            // or a null list the addresses are kept unchanged.
                            val newAddress = addresses
                                ?.find { it.address == event.address }
                                ?.let { addresses?.minus(it) }
                                ?: addresses
                            state.copy(
                                addresses = newAddress
                            )
                        }
                        is ProfileEvent.ChangeAddress -> {
                            // Every address equal to oldAddress is replaced but keeps its
                            // pseudoId, so its list position and identity stay stable.
                            val newAddress = addresses
                                ?.map {
                                    if (it.address == event.oldAddress)
                                        ProfileAddressItem(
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
            // Outside ContentState the event changes no state, yet the success snack bar below is
            // still posted.
            newState?.let(::setState)
            // Events with no snack bar text leave through return@onEach, so only add, change and
            // delete events post a message.
            dependencies.mainSuccessAction.post(context.getString(when (event) {
                is ProfileEvent.AddAddress -> R.string.snack_bar_success_add_address
                is ProfileEvent.ChangeAddress -> R.string.snack_bar_success_edit_address
                is ProfileEvent.DeleteAddress -> R.string.snack_bar_success_delete_address
                else -> return@onEach
            }))

        }.launchIn(viewModelScope)

        addressEventsFlow.subscribe().onEach { event ->
            val newState = when (val state = state.value) {
                is ProfileState.ContentState -> {
                    val addresses = state.recipients
                    // The other recipient events return before copying, so they leave the state
                    // untouched and post no message.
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
            dependencies.mainSuccessAction.post(context.getString(when (event) {
                is RecipientAction.AddRecipient -> R.string.snack_bar_success_add_recipient
                is RecipientAction.ChangeRecipient -> R.string.snack_bar_success_edit_recipient
                is RecipientAction.DeleteRecipient -> R.string.snack_bar_success_delete_recipient
                else -> return@onEach
            }))
        }.launchIn(viewModelScope)

        sendPageView()
    }

    override fun handleError(throwable: Throwable, requireConnection: Boolean) {
        // Always passes false for requireConnection, whatever the caller asked, then switches the
        // screen to ErrorState.
        super.handleError(throwable, false)
        setState(ProfileState.ErrorState(throwable))
    }

    /**
     * Runs the base error handling without moving to ErrorState, so the current content stays on
     * screen.
     */
    fun handleSuperError(throwable: Throwable) {
        super.handleError(throwable, false)
    }

    override fun handleAction(action: MyDataNavigation) {
        super.handleAction(action)
        when (action) {
            is MyDataNavigation.ClickAction -> (router.flow as FlowRouter).launchSearchAndDelivery()
            is MyDataNavigation.RetryClick -> viewModelScope.launch(coroutineExceptionHandler, block = ProfileInfoCoroutine(this))
            is MyDataNavigation.PersonalDataClick -> {
                viewModelScope.launch {
                    // When no saved profile info exists, nothing opens.
                    profileInfoUseCase.getSavedInfo()?.let { profileData ->
                        dependencies.dialogNavHandler.navigate(EditData(ProfileUi(profileData)))
                }
                }
            }
            is MyDataNavigation.OpenBonusesGainingInfo -> {
                InfoBottomSheet().apply {
                    // Assumes the screen is in ContentState with bonus content loaded; otherwise
                    // the cast or requireNotNull throws.
                    requireNotNull((state.value as ProfileState.ContentState).bonusesGainingContent).let {
                        putParcelableArgument("ARGUMENTS_KEY", InfoNavArgs(it, null))
                    }
                }.show(action.fragmentManager, null)
            }
            is MyDataNavigation.OpenAddressEditing -> {
                viewModelScope.launch(block = EditAddressCoroutine(this, action.address))
            }
        }
    }
}
