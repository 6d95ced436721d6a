package app.ui.binding;

import android.view.View;

import D2.a_2;

/**
 * Binding holding two views in the given order.
 */
public final class TwoViewBinding implements a_2 {

    public final View first;
    public final View second;

    public TwoViewBinding(View first, View second) {
        this.first = first;
        this.second = second;
    }
}
