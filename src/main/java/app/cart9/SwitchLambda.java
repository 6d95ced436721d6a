/*
 * Calls EngravingFieldsKt.EngravingFields again with the r_2 state, the Engraving, the content,
 * click and value-change callbacks and the modifier it captured, plus the Composer passed to
 * invoke. The Integer argument is unboxed, so a null one throws, and is then ignored. The stored
 * flags value is passed through unchanged.
 */
package app.cart9;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.cart6.Engraving;

import E.r_2;

import D0.J_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {

    public final int changed;
    public final int flags;
    public final Function2 content;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final r_2 state;
    public final Modifier modifier;
    public final Engraving value;

    public SwitchLambda(r_2 subject, Engraving engraving, Function2 function2, Function0 function0, Function1 function1, Modifier modifier, int i, int i2) {
        this.state = subject;
        this.value = engraving;
        this.content = function2;
        this.onClick = function0;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on changed before J_2.g. Because changed is final, every run passes the
        // same result.
        int updateChanged = J_2.g(changed | 1);
        EngravingFieldsKt.EngravingFields(state, value, content, onClick, onValueChange, modifier, composer, updateChanged, flags);
        return Unit.INSTANCE;
    }
}
