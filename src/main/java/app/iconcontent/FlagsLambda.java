/*
 * Calls IconContentRow.IconContent with the Composer it is given. The stored flags value gets bit
 * 1 set and goes through J_2.g to form the second argument. The Integer argument is unboxed and
 * ignored.
 */
package app.iconcontent;

import androidx.compose.runtime.Composer;

import D0.J_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FlagsLambda implements Function2 {

    public final int flags;

    public FlagsLambda(int i) {
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        IconContentRow.IconContent(composer, J_2.g(flags | 1));
        return Unit.INSTANCE;
    }
}
