/*
 * Compose UI for the BrariLio form. brariLioContent draws a top row of two icon buttons above
 * either the form body or an error placeholder, chosen by the FormState it receives, and reports
 * every user gesture to the caller as a LoginEvent through onAction. HandleSideEffects runs
 * alongside it, collecting LoginEffect values and opening a CallCenterNavigator dialog for each
 * Message.
 */
package brarilio.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callback.BrariLioScreenContent
import app.callcenter2.CallCenterNavigator
import app.cart.ui2.PetshopIconButton
import app.compose.lambda.AuthorizationLayout
import app.compose.lambda.ClearFocusOnImeHideEvent as AuthorizationScreenSetup
import app.functions2.ErrorPlaceholderScreen
import app.login5.FormState
import app.login5.LoginEffect
import app.login5.LoginEvent
import app.compose.host.FragmentHostLocal
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import kotlin.NoWhenBranchMatchedException

@Composable
fun HandleSideEffects(sideEffects: SideEffectFlow<LoginEffect>) {
    // Read during composition, so a FragmentHostLocal value must be provided higher up; its
    // fragmentManager is the one the dialog is shown with.
    val holder = FragmentHostLocal.current
    SideEffectHandler(sideEffects) { effect ->
        if (effect !is LoginEffect.Message) {
            // Message is the only effect handled here; any other LoginEffect throws.
            throw NoWhenBranchMatchedException()
        }
        val fragment = CallCenterNavigator()
        fragment.show(holder.fragmentManager, effect.payload)
    }
}

@Composable
fun brariLioContent(content: FormState, onAction: (LoginEvent) -> Unit) {
    // System back sends ButtonEnabled(true) while the first icon button sends
    // ButtonEnabled(false); the view model logs that flag as backFlag, so analytics can tell the
    // two exits apart.
    BackHandler { onAction(LoginEvent.ButtonEnabled(true)) }
    AuthorizationScreenSetup()
    AuthorizationLayout {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                PetshopIconButton(
                    onClick = { onAction(LoginEvent.ButtonEnabled(false)) },
                    content = BrariLioIcons.ICON_BUTTON_PRIMARY
                )
                PetshopIconButton(
                    onClick = { onAction(LoginEvent.OnCloseClick) },
                    content = BrariLioIcons.ICON_BUTTON_SECONDARY
                )
            }
            when (content) {
                is FormState.Content -> {
                    BrariLioScreenContent(
                        content,
                        onAction,
                        BrariLioIcons.ICON_CONTENT
                    )
                }
                is FormState.Error -> {
                    ErrorPlaceholderScreen(
                        error = content.error,
                        onRefreshClick = { onAction(LoginEvent.OnRefreshClick) }
                    )
                }
            }
        }
    }
}
