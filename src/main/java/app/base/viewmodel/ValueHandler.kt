/*
 * Routes a one-argument callback to one of six actions picked by kind, casting the incoming value
 * and the target to the types that branch expects. The error branches pass throwables to the view
 * model's error handler. Kind 2 also re-sets the current payment state before showing the error
 * non-silently. The other branches send call-city arguments to a navigation channel, dismiss the
 * code confirmation flow, attach a detach observer for an adapter delegate, or copy focus into a
 * Boolean holder. Any kind other than 0 to 4 goes to the focus branch.
 */
package app.base.viewmodel

import Y.m0_2
import androidx.lifecycle.z_2
import app.callcenter.CallCityArgs
import app.resources.AdapterDelegate
import app.resources.AdapterLifecycle.AdapterDetachObserver
import app.ui.screens.BaseTopBarViewModel
import codeconfirmation.CodeConfirmationBottomSheet
import codeconfirmation.CodeConfirmationEvent
import p0.FocusState
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel

class ValueHandler(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> return invoke0((value as Throwable), this.target as BaseViewModel<*>)
            1 -> return invoke1((value as CallCityArgs), this.target as BaseTopBarViewModel)
            2 -> return invoke2((value as Throwable), this.target as PurchaseConfirmViewModel)
            3 -> return invoke3(value as String, this.target as CodeConfirmationBottomSheet)
            4 -> return invoke4(
                (value as z_2),
                this.target as AdapterDelegate<*, *>,
            )
            else -> return invoke5((value as FocusState), this.target as m0_2<Boolean>)
        }
    }

    fun invoke0(error: Throwable, itself: BaseViewModel<*>): Unit {
        itself.dependencies.errorHandler.showError(error)
    }

    fun invoke1(callArgs: CallCityArgs, itself: BaseTopBarViewModel): Unit {
        itself.navigationChannel.send(callArgs)
    }


    fun invoke2(error: Throwable, itself: PurchaseConfirmViewModel): Unit {
        // A Content state is replaced by a copy with identical fields, so setCurrentState gets a
        // new instance; any other state is passed back as it is.
        itself.setCurrentState((itself.currentState as PaymentState).let { currentState ->
            when (currentState) {
                is PaymentState.Content -> currentState.copy()
                else -> currentState
            }
        })
        itself.dependencies.errorHandler.showError(error, silent = false)
    }

    /**
     * The input string is ignored, and each call sends Dismissed to the view model.
     */
    fun invoke3(input: String, itself: CodeConfirmationBottomSheet): Unit {
        itself.viewModel.value.onEvent(event = CodeConfirmationEvent.Dismissed)
    }

    fun invoke4(
        combinedRecyclerAdapter: z_2,
        itself: AdapterDelegate<*, *>,
    ): Unit {
        // Registers an observer wrapping this delegate on whatever the adapter's b() returns.
        combinedRecyclerAdapter.b().a(AdapterDetachObserver(delegate = itself))
    }

    fun invoke5(focusState: FocusState, itself: m0_2<Boolean>): Unit {
        // The holder's value is overwritten with focusState.a() on every call.
        itself.value = focusState.a()
    }
}
