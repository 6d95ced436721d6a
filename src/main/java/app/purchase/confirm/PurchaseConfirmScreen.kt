package app.purchase.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.fragmenthost.LocalFragmentHost
import app.tallaren.PaymentTypeBottomSheetLauncher
import app.teltevel.ui.TelteVelLauncher
import app.callcenter2.CallCenterNavigator
import app.functions2.ErrorPlaceholderScreen
import app.payment.ui.PaymentTypeScreen
import payment2.PaymentEffect
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.contract.PurchaseConfirmViewAction

/**
 * Runs each payment effect once as a fragment-based navigation from the hosting fragment.
 */
@Composable
private fun HandleSideEffects(sideEffects: SideEffectFlow<PaymentEffect>) {
    // Read during composition; the launchers below need the host fragment, not the Compose
    // context.
    val fragment = LocalFragmentHost.current
    SideEffectHandler(
        flow = sideEffects,
        onEffect = { effect ->
            when (effect) {
                is PaymentEffect.ShowResult -> {
                    PaymentTypeBottomSheetLauncher().show(result = effect.args, fragment = fragment.fragment)
                }

                is PaymentEffect.ShowOrder -> {
                    TelteVelLauncher().show(fragment = fragment.fragment, order = effect.order)
                }
                is PaymentEffect.NavigateTo -> {
                    CallCenterNavigator().show(fragment.fragment, effect.destination)
                }
            }
        }
    )
}

@Composable
internal fun PurchaseConfirmContent(
    state: PaymentState,
    onAction: (PurchaseConfirmViewAction) -> Unit,
) {
    // Empty format argument leaves the title's placeholder blank.
    val toolbar = defaultToolbar(
        toolbarTitle = getString(R.string.title_purchase, "")
    )

    // System back is routed through the view model as Back rather than popping directly.
    BackHandler {
        onAction(PurchaseConfirmViewAction.Back)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AuToolbar(toolbar)

        // Only the body switches by state; the toolbar stays on screen in every state.
        when (state) {
            PaymentState.Loading -> LoadingScreen()
            is PaymentState.Failure -> ErrorPlaceholderScreen(
                message = state.error,
                action = {
                    onAction(PurchaseConfirmViewAction.Back)
                }
            )

            is PaymentState.Content -> {
                PaymentTypeScreen(
                    state = state,
                    onAction = onAction
                )
            }
        }
    }
}
