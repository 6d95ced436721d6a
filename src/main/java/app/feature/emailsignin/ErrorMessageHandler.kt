/*
 * A function reference that forwards each ViewAction to its receiver's handleAction. The receiver
 * must be a BaseViewModel, or invoke throws ClassCastException.
 */
package app.feature.emailsignin

import app.base.viewmodel.BaseViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

class ErrorMessageHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (ViewAction) -> Unit {

    override fun invoke(action: ViewAction) {
        (this.receiver as BaseViewModel<*, ViewAction, *, *>).handleAction(action)
    }
}
