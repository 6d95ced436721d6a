package app.favorites.state;

import D0.J_2;

import kotlin.Unit;
import N7.c_2;

import Y.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import a8.l_2;

import callcentertype.CallCenterType;
import app.ui.widgets.ThemedButton;

/**
 * Dispatches on variant: 0 calls OrderTypeItem with a CallCenterType and a Function0, any other value
 * calls showThemedButton with a String and an l_2. target and delegate must be cast-compatible
 * with the chosen branch.
 */
public final class SwitchInvoker implements Function2 {
    public final int variant;
    public final c_2 delegate;
    public final int flags;
    public final Object target;

    public SwitchInvoker(Object target, c_2 kFunction, int flags, int id) {
        this.variant = id;
        this.target = target;
        this.delegate = kFunction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The low bit is always set on flags before J_2.g, so the callee receives flags
                // with bit 0 forced on.
                int $changed = J_2.g(this.flags | 1);
                OrderTypeItemKtKt.OrderTypeItem((CallCenterType) this.target, (Function0) this.delegate, (i_2) obj, $changed);
                return Unit.INSTANCE;
            default:
                int $changed2 = J_2.g(this.flags | 1);
                ThemedButton.showThemedButton((String) this.target, (l_2) this.delegate, (i_2) obj, $changed2);
                return Unit.INSTANCE;
        }
    }
}
