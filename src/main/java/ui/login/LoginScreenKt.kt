/*
 * Draws the login screen and routes its one-shot effects. authorizationLayout shows either the
 * content form or an error placeholder, depending on state, plus a close button in the top-end
 * corner. System back and the close button both send OnCloseClick: back sends false, and the
 * button sends true after hiding the keyboard. HandleSideEffects collects LoginEffect values and
 * opens the call-center bottom sheet through the host's fragment manager.
 */
package ui.login

import app.callcenter2.CallCenterNavigator
import app.cart.ui2.PetshopIconButton
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import app.compose.host.FragmentHostLocal
import app.compose.lambda.AuthorizationLayout
import app.compose.lambda.ClearFocusOnImeHideEvent
import app.feature.state.LoginScreenContent
import app.functions2.ErrorPlaceholderScreen
import app.login4.LoginAction
import app.login4.LoginEffect
import app.login4.LoginState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.testTag
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
internal fun HandleSideEffects(sideEffects: SideEffectFlow<LoginEffect>) {
  val fragmentActivity = FragmentHostLocal.current
  // The handler is remembered per host, so it is not rebuilt on each recomposition. A new host
  // gives a new lambda that uses that host's fragment manager.
  val performEffects: (suspend (LoginEffect) -> Unit) = remember(fragmentActivity) {
    {
      when (it) {
        is LoginEffect.ToCallCenterBottomSheet -> CallCenterNavigator().show(fragmentActivity.fragmentManager,
            it.args)
      }
    }
  }
  SideEffectHandler(sideEffects = sideEffects, performEffect = performEffects)
}

@Composable
internal fun authorizationLayout(
  state: LoginState,
  action: (LoginAction) -> Unit
) {
  val uiController =
    LocalSoftwareKeyboardController.current
  // A back press sends OnCloseClick(false). Keying the lambda on action keeps BackHandler on one
  // callback while action stays the same.
  val onStateChanged:
    (() -> Unit) = remember(action) {
    { action(LoginAction.OnCloseClick(false)) }
  }
  BackHandler(onBack = onStateChanged)
  ClearFocusOnImeHideEvent()
  AuthorizationLayout {
    when (state) {
      is LoginState.Content -> {
        LoginScreenContent(
            state = state,
            action = action,
            footer = LoginComposables.loginScreenContent
        )
      }
      is LoginState.Error -> {
        // The refresh callback is remembered on action and sends OnRefreshClick.
        ErrorPlaceholderScreen(
            error = state.error,
            onRefreshClick = remember(action) { { action(LoginAction.OnRefreshClick) } }
        )
      }
    }
    // If there is no keyboard controller, uiController is null and only the close action is sent.
    val onNavigate:
      (() -> Unit) = remember(uiController, action) {
      { uiController?.hide(); action(LoginAction.OnCloseClick(true)) }
    }
    // The button sits in the top-end corner whichever state branch is shown. mergeDescendants =
    // false keeps the icon's own semantics and test tag separate from the button's.
    PetshopIconButton(
        modifier = Modifier
          .align(Alignment.TopEnd)
          .semantics(mergeDescendants = false, properties = { testTag = "login_screen_button_close_container" }),
        onClick = onNavigate,
        content = LoginComposables.petshopIconButton
    )
  }
}
