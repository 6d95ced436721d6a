package ui.login

import K0.J0_2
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
import app.product2.ProductActionLambda
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
internal fun HandleSideEffects(sideEffects: SideEffectFlow<LoginEffect>) {
  val fragmentActivity = FragmentHostLocal.current
  // Rebuilt only when the host changes, so effects always use the current fragment manager.
  val performEffects: (suspend (LoginEffect) -> Unit) = remember(fragmentActivity) {
    {
      when (it) {
        is LoginEffect.ToCallCenterBottomSheet -> CallCenterNavigator().show(fragmentActivity.fragmentManager,
            it.args)
      }
    }
  }
  // Collects the effect flow and runs each effect through performEffects.
  SideEffectHandler(sideEffects = sideEffects, performEffect = performEffects)
}

@Composable
internal fun authorizationLayout(
  state: LoginState,
  action: (LoginAction) -> Unit
) {
  val uiController =
    J0_2.n_3.current
  val onStateChanged:
    (() -> Unit) = remember(action) {
    // The same callback serves as the back handler, so back press and this action stay in step.
    EventThunk(0, action = action)
  }
  BackHandler(onBack = onStateChanged)
  // Clears focus when the keyboard hides.
  ClearFocusOnImeHideEvent()
  AuthorizationLayout {
    when (state) {
      is LoginState.Content -> {
        // The footer comes from a shared lambda, so the same instance is passed on every
        // recomposition.
        LoginScreenContent(
            state = state,
            onAction = action,
            footerContent = LoginComposables.loginScreenContent
        )
      }
      is LoginState.Error -> {
        ErrorPlaceholderScreen(
            reason = state.error,
            onRetry = remember(action) { NavigationThunk(0, action) }
        )
      }
    }
    // Keyed on both the controller and the action, so a change in either builds a new handler.
    val onNavigate:
      (() -> Unit) = remember(uiController, action) {
      DeliveryThunk(uiController, 0, action = action)
    }
    // Drawn inside the layout after the content, so it appears above it.
    PetshopIconButton(
        modifier = Modifier
          .align(k0.b_2.a_2.c)
          .semantics(mergeDescendants = false, properties = remember { ProductActionLambda(action = 2) }),
        onNavigate = onNavigate,
        compose = LoginComposables.petshopIconButton
    )
  }
}
