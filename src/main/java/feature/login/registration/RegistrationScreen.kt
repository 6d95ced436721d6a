/*
 * Draws the registration screen and links it to its view model. State flows down into
 * authorizationLayout, which shows either the form or an error placeholder, and every user action
 * goes back up through onEvent as a ScreenEvent. One-off ScreenAction effects come separately
 * through HandleSideEffects, which opens dialogs through the fragment manager of the hosting
 * fragment.
 */
package feature.login.registration

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.callcenter2.CallCenterNavigator
import app.cart.ui2.outlinedButton
import app.compose.lambda.AuthorizationLayout
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.functions2.ErrorPlaceholderScreen
import app.screen.events.RegistrationState
import app.screen.events.ScreenAction
import app.screen.events.ScreenEvent
import city.selection.CitySelectionBottomSheet
import app.callcenter.CallCityArgs
import app.compose.host.FragmentHostLocal as LocalFragmentHost
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import petshop.ui.ActionBar

@Composable
fun HandleSideEffects(sideEffects: SideEffectFlow<ScreenAction>) {
    // The fragment host is read during composition so that the effect lambda below can use its
    // fragmentManager.
    val fragmentHost = LocalFragmentHost.current
    // WithPayload passes its nav args straight to the city bottom sheet, while NoAction opens the
    // call center with default CallCityArgs.
    SideEffectHandler(sideEffects) { effect ->
        when (effect) {
            is ScreenAction.NoAction -> CallCenterNavigator().show(fragmentHost.fragmentManager, CallCityArgs())
            is ScreenAction.WithPayload -> CitySelectionBottomSheet.newInstance(effect.data)
                .show(fragmentHost.fragmentManager, null)
        }
    }
}

@Composable
fun authorizationLayout(state: RegistrationState, onEvent: (ScreenEvent) -> Unit) {
    // The system back press sends the same NavigateUp event as the top-start button.
    BackHandler {
        onEvent(ScreenEvent.NavigateUp)
    }
    ClearFocusOnImeHideEvent()
    AuthorizationLayout {
        // Form shows ActionBar with the whole state, and Error shows a placeholder whose refresh
        // sends OnRefreshClick.
        when (state) {
            is RegistrationState.Form -> {
                ActionBar(state, onEvent)
            }

            is RegistrationState.Error -> {
                ErrorPlaceholderScreen(
                    error = state.throwable,
                    onRefreshClick = { onEvent(ScreenEvent.OnRefreshClick) }
                )
            }
        }
        // The button is placed after the when, so it is drawn at the top start over either branch.
        outlinedButton(
            onClick = { onEvent(ScreenEvent.NavigateUp) },
            modifier = Modifier.align(Alignment.TopStart),
            content = RegistrationIcons.iconButtonContent
        )
    }
}
