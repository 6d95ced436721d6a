/*
 * Show listener that attaches a SheetCallback built from the owner to the dialog's behavior when a
 * Material bottom sheet dialog appears. A dialog of any other type, or a missing behavior, leaves
 * everything untouched.
 */
package sheet;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final SheetBehaviorOwner owner;

    public SheetShowListener(SheetBehaviorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog sheetDialog;
        if (dialog instanceof BottomSheetDialog) {
            sheetDialog = (BottomSheetDialog) dialog;
        } else {
            sheetDialog = null;
        }
        BottomSheetBehavior bottomSheetBehavior;
        if (sheetDialog != null) {
            bottomSheetBehavior = sheetDialog.getBehavior();
        } else {
            bottomSheetBehavior = null;
        }
        if (bottomSheetBehavior != null) {
            // A new callback is created on each show, so the contains check below skips a
            // duplicate only if SheetCallback's equals treats two wrappers of the same owner as
            // equal.
            SheetBehaviorOwner.SheetCallback bottomSheetCallback = new SheetBehaviorOwner.SheetCallback(owner);
            ArrayList arrayList = bottomSheetBehavior.callbacks;
            if (!arrayList.contains(bottomSheetCallback)) {
                arrayList.add(bottomSheetCallback);
            }
        }
    }
}
