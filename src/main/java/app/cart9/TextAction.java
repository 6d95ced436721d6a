/*
 * Runs the stored two-argument action with an empty string and the stored index, both fixed when
 * the action is created.
 */
package app.cart9;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class TextAction implements Function0 {

    public final int index;
    public final Function2 action;

    public TextAction(Function2 function2, int i) {
        this.action = function2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        action.invoke("", Integer.valueOf(index));
        return Unit.INSTANCE;
    }
}
