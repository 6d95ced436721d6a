/*
 * Draws the purchase confirmation screen and carries out its one-off effects.
 * PurchaseConfirmContent shows a collapsing toolbar, then a loader, an error placeholder or the
 * payment type screen depending on PaymentState, and sends user actions back through onAction.
 * HandleSideEffects collects PaymentEffect values and opens the matching bottom sheet or navigator
 * on the host fragment's fragment manager.
 */
package app.purchase.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.host.FragmentHostLocal as LocalFragmentHost
import app.tallaren.PaymentTypeBottomSheetLauncher
import app.teltevel.ui.TelteVelLauncher
import app.callcenter2.CallCenterNavigator
import app.functions2.ErrorPlaceholderScreen
import app.payment.ui.PaymentTypeScreen
import androidx.compose.ui.res.stringResource
import app.topbar.ui.CollapsingTopBar as AuToolbar
import app.topbar.ui.rememberTopBarState
import app.ui.loader.Loader as LoadingScreen
import payment2.PaymentAction
import ru.teldevex.petshop.R
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler
import payment2.PaymentEffect
import payment2.PaymentState

@Composable
internal fun HandleSideEffects(sideEffects: SideEffectFlow<PaymentEffect>) {
    val fragment = LocalFragmentHost.current
    SideEffectHandler(
        sideEffects = sideEffects,
        performEffect = { effect ->
            when (effect) {
                is PaymentEffect.ShowResult -> {
                    // A new launcher is created for each ShowResult effect and shown with the
                    // effect's result as its arguments.
                    PaymentTypeBottomSheetLauncher().show(args = effect.result, fragmentManager = fragment.fragmentManager)
                }

                is PaymentEffect.ShowOrder -> {
                    TelteVelLauncher.show(fragment.fragmentManager, effect.order)
                }
                is PaymentEffect.NavigateTo -> {
                    CallCenterNavigator().show(fragment.fragmentManager, effect.destination)
                }
            }
        }
    )
}

@Composable
internal fun PurchaseConfirmContent(
    state: PaymentState,
    onAction: (PaymentAction) -> Unit,
) {
    // The toolbar state is remembered across recompositions and built from the purchase title
    // resource.
    val toolbar = rememberTopBarState(
        stringResource(R.string.title_purchase, ""), null, null
    )

    // System back is intercepted and reported as PaymentAction.NavigateUp instead of popping
    // directly.
    BackHandler {
        onAction(PaymentAction.NavigateUp)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AuToolbar(toolbar)

        when (state) {
            // Loading shows the loader; in Failure, the refresh click also sends NavigateUp, the
            // same action as back.
            PaymentState.Loading -> LoadingScreen()
            is PaymentState.Failure -> ErrorPlaceholderScreen(
                error = state.error,
                onRefreshClick = {
                    onAction(PaymentAction.NavigateUp)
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
