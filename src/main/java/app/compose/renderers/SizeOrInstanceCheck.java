/*
 * Answers one of two questions about target, chosen by kind, each time invoke runs.
 */
package app.compose.renderers;

import app.cart10.CartViewState;
import java.util.List;

public final class SizeOrInstanceCheck implements a8.a_2 {

    /**
     * 0 treats target as a List and returns its size as an Integer. Every other value treats it as
     * a CartViewState and returns a Boolean, so a target of the other type throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SizeOrInstanceCheck(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = Integer.valueOf(((List) this.target).size());
                break;
            default:
                CartViewState cartViewState = (CartViewState) this.target;
                // A null state throws NullPointerException here. Otherwise Content or EmptyContent
                // gives true and any other state gives false.
                cartViewState.getClass();
                result = Boolean.valueOf((cartViewState instanceof CartViewState.Content) || (cartViewState instanceof CartViewState.EmptyContent));
                break;
        }
        return result;
    }
}
