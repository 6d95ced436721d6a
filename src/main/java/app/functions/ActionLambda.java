/*
 * Runs one of four fixed UI actions without arguments, chosen by classId at construction. Ids 0 to
 * 2 treat target as a one-argument function and pass it a singleton event. Any other id treats
 * target as an AddRecipientBottomSheet and sends a retry event to its view model. Every branch
 * returns Unit.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import catalog.CatalogAction;

import app.ui.events.DeleteDialogEvent;

import app.events.ScreenEvent;

import addrecipient.AddRecipientBottomSheet;
import addrecipient.FormEvent;

/**
 * Shared no-argument action; {@code classId} selects which action this instance performs.
 */
public final class ActionLambda implements Function0 {
    public final Object target;
    public final int classId;

    public ActionLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's runtime type must match the id. A mismatch throws ClassCastException when
        // invoke runs, not when the object is constructed.
        switch (this.classId) {
            case 0:
                ((Function1) this.target).invoke(DeleteDialogEvent.OnStayClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(CatalogAction.Default.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(ScreenEvent.OnRetryLoadingClick.instance);
                return Unit.INSTANCE;
            default:
                AddRecipientBottomSheet.Companion companion = AddRecipientBottomSheet.Companion;
                ((AddRecipientBottomSheet) this.target).getViewModel().handleAction(FormEvent.RetryEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
