/*
 * Function0 whose kind selects which action invoke runs on the stored target. The actions are the
 * status view's callback, cancelling the add-recipient form, reading a ResultSupplier, or the
 * order-info action click.
 */
package ui.status;

import results.ResultSupplier;

import kotlin.Unit;

import addrecipient.AddRecipientBottomSheet;
import addrecipient.FormEvent;

import addresses.OrderInfoDelegate;

import kotlin.jvm.functions.Function0;

public final class DismissCallback implements Function0 {
    /**
     * Chooses the case in invoke and fixes the type target must have; any value outside 0–2 runs
     * the order-info branch.
     */
    public final int kind;
    public final Object target;

    public DismissCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                Function0<Unit> callback = ((StatusMessageView) target).getCallback();
                // A missing callback is skipped, but Unit is still returned.
                if (callback != null) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            case 1:
                return cancelForm((AddRecipientBottomSheet) target);
            case 2:
                // Unlike the other cases, this returns the supplier's value rather than Unit.
                return call();
            default:
                OrderInfoDelegate.OrderInfoCallbacks callbacks = (OrderInfoDelegate.OrderInfoCallbacks) target;
                callbacks.getOnActionClick().invoke();
                return Unit.INSTANCE;
        }
    }

    private static final Unit cancelForm(final AddRecipientBottomSheet sheet) {
        AddRecipientBottomSheet.Companion companion = AddRecipientBottomSheet.Companion;

        sheet.getViewModel().handleAction(FormEvent.CancelEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    private final Object call() {
        Object target = this.target;
        target = ((ResultSupplier) target).get();

        return target;
    }
}
