/*
 * Two composables make up the profile screen. ProfileScreen draws a top bar over either a
 * placeholder or the content, depending on the HomeState it receives. It also sends each user
 * event and a one-time start event out through onAction. HandleSideEffects runs the one-off events
 * from a SideEffectFlow, either by dialing, copying to the clipboard, or showing a dialog fragment
 * with a parcelable argument.
 */
package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.util.putParcelableArgument
import app.callcenter2.CallCenterFragment
import clipboard.ClipboardHelper
import app.base.viewmodel.StringResources.Companion.text as textResource
import app.compose.host.FragmentHostLocal as LocalFragmentHost
import loyalty.LoyaltyCardsDialogFragment
import phone.PhoneDialer
import app.pickup.PickupBottomSheet
import app.events2.HomeState
import app.events2.NavigationEvent
import app.events2.UiEvent
import app.events2.Content
import profileui.Placeholder
import app.teltevel.ui.TelteVelBottomSheet
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.topbar.TopBarSlot
import topbar.createTopBarState
import ru.teldevex.petshop.R

/**
 * Handles one-off profile side effects: dialing, copying to the clipboard and showing dialogs
 * on the matching fragment manager.
 */
@Composable
fun HandleSideEffects(
    sideEffects: SideEffectFlow<NavigationEvent>
) {
    // Both values are read here, in composable scope, so that the performEffect lambda below can
    // use them when an event arrives.
    val context = LocalContext.current
    val fragmentHost = LocalFragmentHost.current
    SideEffectHandler(
        sideEffects = sideEffects,
        performEffect = { action ->
            when (action) {
                is NavigationEvent.CallToPhoneNumber -> {
                    PhoneDialer.call(context, (action as NavigationEvent.CallToPhoneNumber).phone)
                }
                is NavigationEvent.CopyToBuffer -> {
                    // The tracking number is the text that gets copied, and the third argument is
                    // the confirmation message shown for the copy.
                    val trackingNumber = (action as NavigationEvent.CopyToBuffer).trackingNumber
                    ClipboardHelper.copy(
                        context,
                        trackingNumber,
                        context.getString(R.string.number_has_copied)
                    )
                }
                is NavigationEvent.ToPickup -> {
                    // A new sheet instance is created for every event. Two events in a row
                    // therefore show two sheets, since each is shown without a tag.
                    val sheet = PickupBottomSheet()
                    // The argument key differs between sheets here ("ARGUMENTS_KEY", "INIT_ARGS",
                    // "SAVED_STATE"). Each key has to stay paired with the sheet it is used for.
                    sheet.putParcelableArgument(
                        key = "ARGUMENTS_KEY",
                        value = (action as NavigationEvent.ToPickup).args
                    )
                    // The pickup sheet alone goes to the primary fragment manager; the other
                    // dialogs use the secondary one (here the host's child manager).
                    sheet.show(fragmentHost.fragmentManager, null as String?)
                }
                is NavigationEvent.ToTelteVel -> {
                    val sheet = TelteVelBottomSheet()
                    sheet.putParcelableArgument(
                        key = "INIT_ARGS",
                        value = (action as NavigationEvent.ToTelteVel).args
                    )
                    sheet.show(fragmentHost.childFragmentManager, null as String?) // the host's child manager is the secondary one
                }
                is NavigationEvent.ToLoyaltyCardsDialog -> {
                    val sheet = LoyaltyCardsDialogFragment()
                    sheet.putParcelableArgument(
                        key = "SAVED_STATE",
                        value = (action as NavigationEvent.ToLoyaltyCardsDialog).args
                    )
                    sheet.show(fragmentHost.childFragmentManager, null as String?)
                }
                is NavigationEvent.ToCallCenterBottomSheet -> {
                    val callCenterBottomSheet = CallCenterFragment()
                    callCenterBottomSheet.putParcelableArgument(
                        key = "ARGUMENTS_KEY",
                        value = (action as NavigationEvent.ToCallCenterBottomSheet).args
                    )
                    callCenterBottomSheet.show(fragmentHost.childFragmentManager, null as String?)
                }
            }
        }
    )
}

@Composable
fun ProfileScreen(
    state: HomeState,
    onAction: (UiEvent) -> Unit) {
    // The key is the constant Unit, so OnStart is sent once when ProfileScreen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { onAction(UiEvent.OnStart) }
    val topBarState = createTopBarState(
        title = textResource(R.string.profile_screen_name)
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The top bar is placed above the state-dependent body, so it stays visible in both the
        // Loading and Content states.
        TopBarSlot(topBarState = topBarState)
        when (state) {
            is HomeState.Loading -> {
                Placeholder()
            }

            is HomeState.Content -> {
                // onAction is passed down unchanged, so events raised inside the content reach the
                // same handler as OnStart.
                Content(state = state, onEvent = onAction)
            }
        }
    }
}
