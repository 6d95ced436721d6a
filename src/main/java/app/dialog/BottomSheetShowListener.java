/*
 * When a dialog is shown, attaches a BottomSheetStateListener for the owning fragment to the
 * bottom-sheet behavior, so the sheet's state changes reach that fragment.
 */
package app.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BaseBottomSheetFragment owner;

    public BottomSheetShowListener(BaseBottomSheetFragment baseBottomSheetFragment) {
        this.owner = baseBottomSheetFragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // A dialog that is not a BottomSheetDialog, null included, leaves sheetDialog null and is
        // ignored.
        BottomSheetDialog sheetDialog = null;
        if (dialog instanceof BottomSheetDialog) {
            sheetDialog = (BottomSheetDialog) dialog;
        }
        if (sheetDialog != null) {
            BottomSheetBehavior behavior = sheetDialog.getBehavior();
            if (behavior != null) {
                // A new listener is created and added each time onShow runs for a bottom-sheet
                // dialog.
                BaseBottomSheetFragment.BottomSheetStateListener listener = new BaseBottomSheetFragment.BottomSheetStateListener(owner);
                behavior.addBottomSheetCallback(listener);
            }
        }
    }
}
