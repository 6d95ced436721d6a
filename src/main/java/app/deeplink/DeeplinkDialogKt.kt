/*
 * Provides the Compose layer of the deeplink dialog: system back becomes UiEvent.OnBackClick, and
 * each NavigationEvent.NavigateUp effect calls dismiss.
 */
package app.deeplink

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.navigation.NavigationEvent
import app.navigation.UiEvent
import app.deeplink.ui.DeeplinkContent

@Composable
fun DeeplinkScreen(onEvent: (UiEvent) -> Unit) {
    BackHandler {
        onEvent(UiEvent.OnBackClick)
    }
    DeeplinkContent()
}

@Composable
fun HandleSideEffects(sideEffects: SideEffectFlow<NavigationEvent>, dismiss: () -> Unit) {
    SideEffectHandler(sideEffects) { effect ->
        when (effect) {
            NavigationEvent.NavigateUp -> dismiss()
        }
    }
}
