/*
 * Bundles what the auto-order hint needs: five use cases passed to the constructor, plus two event
 * sinks, one for OrderAction values and one for String values.
 */
package app.autoorder.hint

import actionhandler.AutoOrderActionQualifier
import actionhandler.EventSink
import actionhandler.MainSuccessActionQualifier
import app.autoorder.CloseAutoOrderHintUseCase
import app.autoorder.IsSavingClosedHintUseCase
import app.autoorder4.EditAutoOrderStatusUseCase
import order.updates.OrderAction
import purchase.RegisterTelteVelUseCase
import purchase.RegisterPurchaseUseCase

/**
 * Only the two sinks are declared val, so only they can be read as properties; the qualifier
 * annotations tell the two EventSink parameters apart.
 */
class AutoOrderHintParams(
    isSavingClosedHintUseCase: IsSavingClosedHintUseCase,
    closeAutoOrderHintUseCase: CloseAutoOrderHintUseCase,
    editAutoOrderStatusUseCase: EditAutoOrderStatusUseCase,
    registerPurchaseUseCase: RegisterPurchaseUseCase,
    registerTelteVelUseCase: RegisterTelteVelUseCase,
    @AutoOrderActionQualifier val autoOrderAction: EventSink<OrderAction>,
    @MainSuccessActionQualifier val mainSuccessAction: EventSink<String>,
)
