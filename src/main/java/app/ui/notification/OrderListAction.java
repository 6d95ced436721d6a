/*
 * Runs one of four actions chosen by variant, with receiver and argument holding whatever that
 * variant needs. The S1_2 constructor always yields variant 1, and the general constructor takes
 * the receiver first, then the variant, then the argument.
 */
package app.ui.notification;

import K0.S1_2;

import O7.x_2;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DelegateListAdapter;

import app.input.InputHolder;

import app.login.state.LoginEvent;

import java.util.List;

import jalletro.JalleTroAction;
import jalletro.JalleTroFragment;

public final class OrderListAction implements a8.a_2 {
    public final int variant;
    public final Object argument;
    public final Object receiver;

    public OrderListAction(S1_2 actionCallback, a8.l_2 onEvent) {
        this.variant = 1;
        this.argument = actionCallback;
        this.receiver = onEvent;
    }

    @Override
    public final Object invoke() {
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.variant) {
            case 0:
                a8.l_2 function1 = (a8.l_2) obj2;
                // A null function makes variant 0 a no-op. The string argument is passed as is,
                // null included.
                if (function1 != null) {
                    function1.invoke((String) obj);
                }
                return N7.p_2.a;
            case 1:
                // b() runs only when the S1_2 is non-null. OnCloseClick(true) is then sent in
                // either case.
                S1_2 actionCallback = (S1_2) obj;
                if (actionCallback != null) {
                    actionCallback.b();
                }
                ((a8.l_2) obj2).invoke(new LoginEvent.OnCloseClick(true));
                return N7.p_2.a;
            case 2:
                DelegateListAdapter delegateListAdapter = (DelegateListAdapter) obj2;
                List items = delegateListAdapter.getItems();
                RecyclerView.B_2 viewHolder = (RecyclerView.B_2) obj;
                // The item comes from x_2.h0, applied to the holder's c() value and the adapter's
                // current items, so each click uses the list as it stands at that moment.
                Object item = x_2.h0(viewHolder.c(), items);
                // When the lookup yields null, or onItemClick is unset, the click is dropped
                // without error.
                if (item != null) {
                    a8.p_2 function2 = delegateListAdapter.onItemClick;
                    if (function2 != null) {
                        function2.invoke(item, viewHolder);
                    }
                }
                return N7.p_2.a;
            // Any variant above 2, or below 0, treats the receiver as a JalleTroFragment. It
            // dispatches a WriteOff that carries the count read from the argument's input.
            default:
                JalleTroFragment.Companion companion = JalleTroFragment.Companion;
                ((JalleTroFragment) obj2).getViewModel().dispatch(new JalleTroAction.WriteOff(((InputHolder) obj).input.getInputCount()));
                return N7.p_2.a;
        }
    }

    public OrderListAction(Object obj, int i, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
