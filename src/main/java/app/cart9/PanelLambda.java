/*
 * Holds every argument of a PetshopOptionLayout call, so the layout can be composed again with a
 * new Composer: the modifier, the P_2 style, six q_2 slot values and two int values. invoke
 * unboxes and drops its Integer argument. It passes the stored values through in the order they
 * were given, altering only the changed value first.
 */
package app.cart9;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import E.P_2;

import D0.J_2;

import a8.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {

    public final int changed;
    public final int flags;
    public final q_2 firstSlot;
    public final q_2 secondSlot;
    public final q_2 thirdSlot;
    public final q_2 fourthSlot;
    public final q_2 fifthSlot;
    public final q_2 sixthSlot;
    public final Modifier modifier;
    public final P_2 style;

    public PanelLambda(Modifier modifier, P_2 paddingValues, q_2 function3, q_2 function32, q_2 function33, q_2 function34, q_2 function35, q_2 function36, int i, int i2) {
        this.modifier = modifier;
        this.style = paddingValues;
        this.firstSlot = function3;
        this.secondSlot = function32;
        this.thirdSlot = function33;
        this.fourthSlot = function34;
        this.fifthSlot = function35;
        this.sixthSlot = function36;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 1 set and then goes through J_2.g before use; flags is passed on as
        // stored.
        int updateChanged = J_2.g(changed | 1);
        PetshopOptionLayout.PetshopOptionLayout(modifier, style, firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, sixthSlot, composer, updateChanged, flags);
        return Unit.INSTANCE;
    }
}
