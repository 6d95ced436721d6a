/*
 * Zero-argument action whose behaviour depends on mode: it forwards an event to a Function1, or
 * flips a Boolean MutableState and then calls an optional callback.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import app.action.ActionCallback;

import app.zalbevan.ApiSelectorScreen;

import app.autoorder.state.AutoOrderEvent;

import app.catalog.model.CategoryInfo;

import app.config.ConfigOverride;

import app.shop.ScreenEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    /**
     * 0 forwards value as an AutoOrderEvent, 1 wraps value as a category click, and any other
     * number toggles a state.
     */
    public final int mode;
    public final Object receiver;
    public final Object value;

    public ActionDispatcher(Object receiver, int mode, Object value) {
        this.mode = mode;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function1) this.receiver).invoke((AutoOrderEvent) this.value);
                return Unit.INSTANCE;
            // value must be a CategoryInfo; it reaches the receiver wrapped in
            // ScreenEvent.OnCategoryClick.
            case 1:
                ((Function1) this.receiver).invoke(new ScreenEvent.OnCategoryClick((CategoryInfo) this.value));
                return Unit.INSTANCE;
            default:
                ConfigOverride.ApiOverride apiOverride = ApiSelectorScreen.DEFAULT_API;
                // toggles the boolean state, then notifies the optional callback
                MutableState mutableState = (MutableState) this.value;
                // A state holding false becomes true and true becomes false; a null value would
                // throw during unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                ActionCallback actionCallback = (ActionCallback) this.receiver;
                // Only this branch allows a null receiver; modes 0 and 1 cast and call it
                // directly.
                if (actionCallback != null) {
                    actionCallback.onAction();
                }
                return Unit.INSTANCE;
        }
    }
}
