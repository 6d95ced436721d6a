/*
 * Renders the email sign-in screen and routes its login side effects. EmailSignInScreen puts one
 * body inside AuthorizationLayout: EmailSignInScreenContent for EmailSignInState.Content, or
 * ErrorScreen with a retry callback for EmailSignInState.Error. In both cases it adds an
 * AppIconButton whose click lambda is built from localAction and onEvent. Each callback is cached
 * through the f()/B() pair and rebuilt only when its inputs are reported changed.
 * HandleSideEffects collects a SideEffectFlow<LoginEffect> and opens a CallCenterSheetFragment for
 * each ShowCallCenterSheet effect. Both functions hand a restart object holding their original
 * arguments to Y().
 */
package app.feature.emailsignin

import E.j_2
import H0.y_2
import K0.J0_2
import K0.S1_2
import Q0.o_2
import Y.i_2
import androidx.compose.ui.Modifier
import app.login.state.EmailSignInEvent
import app.login.state.EmailSignInState
import app.login.state.LoginEffect
import buttons.AppIconButton
import callcenter.CallCenterSheetFragment
import app.dispatch.ContentHolderLambda
import app.dispatch.ToggleActionLambda
import actions.EmailSignInScreenContent
import errors.ErrorScreen
import fragmentargs.putArguments
import app.compose.lambda.AuthorizationLayout
import modalsheet.LocalModalSheetController
import modalsheet.ModalSheetController
import app.ui.notification.OrderListAction
import sideeffects.CollectSideEffects
import sideeffects.SideEffectFlow

fun EmailSignInScreen(
    state: EmailSignInState,
    onEvent: (EmailSignInEvent) -> Unit,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(-189433258)
    var dirty = changed
    // Bits 1–2 of dirty describe state. When the caller left them at 0, J(state) picks 4 or 2; for
    // example, changed=0 with J false gives dirty=2.
    if ((changed and 0x6) == 0) {
        dirty = (if (composerImpl.J(state)) 4 else 2) or changed
    }

    // Bits 4–5 describe onEvent in the same way, using 32 or 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(onEvent)) 32 else 16)
    }

    // 0x13 keeps bit 0 plus the low bit of each parameter slot, so the result is 18 only when the
    // slots hold 2 and 16. For example, changed=0 with both checks false gives dirty=18, and if
    // s() is then true the whole body is bypassed through v().
    if ((dirty and 0x13) == 18 && composerImpl.s()) {
        composerImpl.v()
    } else {
        val localAction = composerImpl.m(J0_2.n_3) as S1_2
        composerImpl.K(-1327366115)
        // True only when the onEvent slot holds 32, so the back callback is rebuilt when onEvent
        // was reported changed or when f() returns the i_2.a_2.a object.
        val localEvent: Boolean = (dirty and 0x70) == 32
        var localLambda = composerImpl.f()
        if (localEvent || localLambda === i_2.a_2.a) {
            localLambda = ToggleActionLambda(1, onEvent)
            composerImpl.B(localLambda)
        }
        val onBack = localLambda as () -> Unit
        composerImpl.U(false)
        d.e_2.a(false, onBack, composerImpl, 0, 1)
        AuthorizationLayout(
            g0.b_2.c(
                -781760713,
                { layoutScope: j_2, innerComposer: i_2, innerChanged: Int ->
                    if ((((if ((innerChanged and 6) == 0) innerChanged or (if (innerComposer.J(layoutScope)) 4 else 2) else innerChanged) and 0x13) == 18) && innerComposer.s()) {
                        innerComposer.v()
                    } else {
                        val empty = i_2.a_2.a
                        if (state is EmailSignInState.Content) {
                            innerComposer.K(-178780509)
                            EmailSignInScreenContent(state, onEvent, EmailSignInComposables.emailSignInContent, innerComposer, 384)
                            innerComposer.A()
                        } else {
                            // Any state other than Content or Error ends in the exception from
                            // y_2.i, so a new state subtype needs its own branch here.
                            if (state !is EmailSignInState.Error) {
                                throw y_2.i(-178782218, innerComposer)
                            }
                            innerComposer.K(-178774292)
                            val error = state.error
                            innerComposer.K(-178771392)
                            val eventChanged = innerComposer.J(onEvent)
                            var retryLambda = innerComposer.f()
                            // SendEventLambda is rebuilt only when J(onEvent) reports a change or
                            // no lambda is cached yet; otherwise the cached instance is reused.
                            if (eventChanged || retryLambda === empty) {
                                retryLambda = SendEventLambda(0, onEvent)
                                innerComposer.B(retryLambda)
                            }
                            val onRetry = retryLambda as () -> Unit
                            innerComposer.A()
                            ErrorScreen(null, error, onRetry, null, innerComposer, 0, 9)
                            innerComposer.A()
                        }

                        innerComposer.K(-178767370)
                        // The two checks are joined with or rather than ||, so J runs for both
                        // inputs on every pass, and a change in either one rebuilds the close
                        // callback.
                        val localChanged = innerComposer.J(localAction) or innerComposer.J(onEvent)
                        var localLambda2 = innerComposer.f()
                        if (localChanged || localLambda2 === empty) {
                            localLambda2 = OrderListAction(localAction, onEvent)
                            innerComposer.B(localLambda2)
                        }
                        val onClose = localLambda2 as () -> Unit
                        innerComposer.A()

                        val modifier = layoutScope.a(Modifier, k0.b_2.a_2.c)
                        innerComposer.K(-178759470)
                        var localLambda3 = innerComposer.f()
                        // No inputs are checked, so the tag setter is created once and afterwards
                        // always taken from f().
                        if (localLambda3 === empty) {
                            localLambda3 = TestTagSetter(0)
                            innerComposer.B(localLambda3)
                        }
                        val setTag = localLambda3 as (Any?) -> Any
                        innerComposer.A()

                        AppIconButton(
                            onClose,
                            o_2.a(modifier, false, setTag),
                            false,
                            null,
                            EmailSignInComposables.iconButtonContent,
                            innerComposer,
                            24576,
                            12
                        )
                    }
                    Unit
                },
                composerImpl
            ),
            composerImpl,
            6
        )
    }
    val nextLambda = composerImpl.Y()
    if (nextLambda != null) {
        // The restart object receives the caller's changed value, not the computed dirty.
        nextLambda.d = ContentHolderLambda(state, onEvent, changed, 1)
    }
}

fun HandleSideEffects(
    flow: SideEffectFlow<LoginEffect>,
    composer: i_2,
    changed: Int
) {
    val composerImpl = composer.p(1504383731)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = (if (composerImpl.J(flow)) 4 else 2) or changed
    }

    // There is only one parameter, so the mask is 0x3, and the bypass case is bits 0–1 of dirty
    // equal to 2.
    if ((dirty and 0x3) == 2 && composerImpl.s()) {
        composerImpl.v()
    } else {
        val modalSheetControllerSupplier = composerImpl.m(LocalModalSheetController) as ModalSheetController
        composerImpl.K(1809019995)
        // The effect handler captures this controller, so it is rebuilt whenever k reports the
        // controller changed; a reused handler would keep the old fragmentManager.
        val localModalSheetControllerSupplier = composerImpl.k(modalSheetControllerSupplier)
        var localLambda = composerImpl.f()
        if (localModalSheetControllerSupplier || localLambda === i_2.a_2.a) {
            val showEffect: suspend (LoginEffect) -> Unit = { effect ->
                when (effect) {
                    is LoginEffect.ShowCallCenterSheet -> {
                        val args = effect.args
                        val dialog: i2.d_2 = CallCenterSheetFragment()
                        // The args are stored under ARGUMENTS_KEY before the sheet is passed to h0
                        // along with the controller's fragmentManager.
                        putArguments(dialog, "ARGUMENTS_KEY", args)
                        dialog.h0(modalSheetControllerSupplier.fragmentManager, null)
                    }
                }
            }
            localLambda = showEffect
            composerImpl.B(localLambda)
        }
        val onEffect = localLambda as suspend (LoginEffect) -> Unit
        composerImpl.U(false)
        // dirty and 0xE passes on only the flow slot bits and drops bit 0; for example, dirty=7
        // gives 6.
        CollectSideEffects(flow, null, null, onEffect, composerImpl, dirty and 0xE, 3)
    }

    val nextLambda = composerImpl.Y()
    if (nextLambda != null) {
        // As above, the restart object keeps the original changed value.
        nextLambda.d = HandleSideEffectsRestart(flow, changed)
    }
}
