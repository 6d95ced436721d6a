/*
 * Dismisses the owning bottom-sheet fragment whenever the observed LiveData emits, ignoring the
 * emitted value, null included.
 */
package app.dialog;

import androidx.lifecycle.Observer;

public final class VoidObserver implements Observer {

    public final BaseBottomSheetFragment owner;

    public VoidObserver(BaseBottomSheetFragment baseBottomSheetFragment) {
        this.owner = baseBottomSheetFragment;
    }

    @Override
    public final void onChanged(Object t) {
        owner.dismiss();
    }
}
