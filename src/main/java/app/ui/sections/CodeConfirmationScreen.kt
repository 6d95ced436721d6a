/*
 * Renders the code confirmation screen and reacts to one-off effects from the view model.
 * CodeConfirmationScreen sends user input back through the action callback. Both the system back
 * gesture and the top-end close button dispatch AuthAction.FinishLogin, and the button also hides
 * the keyboard. HandleSideEffects collects AuthEffect values and either opens the call center
 * bottom sheet or hides the keyboard.
 */
package app.ui.sections

import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import app.actions.CodeConfirmationScreenContent
import app.auth.state.AuthAction
import app.auth.state.AuthEffect
import app.auth.state.CodeConfirmationViewState
import app.callcenter2.CallCenterNavigator
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.compose.host.FragmentHostLocal as LocalFragmentHost
import app.compose.lambda.AuthorizationLayout
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.compose.lambda.SoftInputMode
import app.cart.ui2.PetshopIconButton
import actions.TestTagSetter

@Composable
fun CodeConfirmationScreen(
    state: CodeConfirmationViewState,
    action: (AuthAction) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The back lambda is remembered with action as its key, so it is rebuilt only when a different
    // action callback arrives.
    BackHandler(onBack = remember(action) { { action(AuthAction.FinishLogin) } })
    ClearFocusOnImeHideEvent()
    // With adjust-pan, the window shifts up so the focused code field stays visible when the
    // keyboard opens, instead of being resized.
    SoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    AuthorizationLayout {
        CodeConfirmationScreenContent(
            state = state,
            action = action,
            footer = CodeConfirmationScreenLambdas.screenContentLambda,
        )

        PetshopIconButton(
            onClick = remember(keyboardController, action) { { keyboardController?.hide(); action(AuthAction.FinishLogin) } },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .semantics(properties = remember { TestTagSetter(5) }),
            content = CodeConfirmationScreenLambdas.iconButtonLambda,
        )
    }

}

@Composable
fun HandleSideEffects(
    sideEffectFlow: SideEffectFlow<AuthEffect>
) {
    // The fragment host and keyboard controller are read from the composition here, because the
    // effect handler's lambda cannot read composition locals.
    val fragmentHost = LocalFragmentHost.current
    val keyboardController = LocalSoftwareKeyboardController.current

    SideEffectHandler(sideEffects = sideEffectFlow) { effect ->
        when (effect) {
            is AuthEffect.ToCallCenterBottomSheet ->
                CallCenterNavigator().show(fragmentHost.fragmentManager, effect.args)

            is AuthEffect.HideKeyboard -> keyboardController?.hide()
        }
    }
}
