/*
 * One Observer class serving two roles chosen by kind: kind 0 updates a bottom-sheet fragment's
 * visibility, and any other kind forwards the value to a Function1.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import app.ui.view.ViewVisibilityUtils;

import kotlin.jvm.functions.Function1;

public final class ObserverSwitch implements Observer {

    public final Object target;
    public final int kind;

    public ObserverSwitch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                // For kind 0 the target must be a BaseBottomSheetFragment and the value a Boolean;
                // the value is stored in savedVisibility before ViewVisibilityUtils applies it.
                Boolean has = (Boolean) value;
                BaseBottomSheetFragment owner = (BaseBottomSheetFragment) t;
                owner.savedVisibility = has;
                ViewVisibilityUtils.applyVisibility(owner, has);
                return;
            default:
                Function1 supplier = (Function1) t;
                supplier.invoke(value);
        }
    }

}
