/*
 * Wraps one of two receivers as a plain (Any) -> Unit callback, choosing the target by kind and
 * casting the receiver and the action on every call.
 */
package app.debugpanel

import actionhandler.EventSink
import app.base.viewmodel.BaseViewModel
import order.updates.DeliveryIdUpdateResult
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * Универсальный forwarder: один класс на обе target-комбинации.
 * kind=0 → BaseViewModel.dispatchAction(ViewAction); kind=1 → EventSink.put(DeliveryIdUpdateResult).
 */
private class ActionForwarder(
	private val kind: Int,
	private val receiver: Any,
) : (Any) -> Unit {

	override fun invoke(action: Any) {
		when (kind) {
			// Any kind other than 0 takes the EventSink branch; a receiver or action of the wrong
			// type throws ClassCastException when invoked.
			0 -> (receiver as BaseViewModel<*, *>).dispatchAction(action as ViewAction)
			else -> (receiver as EventSink<*>).put(action as DeliveryIdUpdateResult)
		}
	}
}
