/*
 * Zero-argument action for login and sheet screens with three behaviours picked by kind. One sends
 * the SMS-login event and then runs an optional callback, one runs an optional callback and then
 * sends the sheet close event, and one sends the privacy-policy retry event and resets a boolean
 * state to false.
 */
package actions;

import compose.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import login.LoginEvent;

import loginsheet.LoginSheetEvent;

import platform.ActionCallback;

import app.webview.PrivacyPolicyEvent;

public final class SheetAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public SheetAction(Function1 callback, Object value, int kind) {
        this.kind = kind;
        this.callback = callback;

        this.value = value;
    }

    /**
     * Convenience constructor that always builds kind 1, the close-sheet behaviour, so value must
     * be the optional callback.
     */
    public SheetAction(ActionCallback value, Function1 callback) {
        kind = 1;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LoginEvent.OnLoginWithSmsClick event = LoginEvent.OnLoginWithSmsClick.instance;
                callback.invoke(event);
                ActionCallback emitter = (ActionCallback) value;
                if (emitter != null) {
                    emitter.call();
                }
                break;
            case 1:
                // Unlike kind 0, the callback runs before the event is sent, so whatever it does
                // is finished before the close event reaches the handler.
                ActionCallback sheetCallback = (ActionCallback) value;
                if (sheetCallback != null) {
                    sheetCallback.call();
                }
                LoginSheetEvent.OnCloseClick onCloseClick = LoginSheetEvent.OnCloseClick.instance;
                callback.invoke(onCloseClick);
                break;
            default:
                PrivacyPolicyEvent.Retry privacyPolicyEvent = PrivacyPolicyEvent.Retry.instance;
                callback.invoke(privacyPolicyEvent);
                Boolean newValue = Boolean.FALSE;
                ((MutableState) value).setValue(newValue);
                break;
        }

        return Unit.INSTANCE;
    }
}
