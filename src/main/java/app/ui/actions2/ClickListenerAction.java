/*
 * Android click listener whose classId decides the click's effect: 0 invokes action as a
 * Function0, and any other value dismisses action as an EditDataBottomSheet. The clicked View is
 * not used.
 */
package app.ui.actions2;

import android.view.View;

import app.editdata.EditDataBottomSheet;
import kotlin.jvm.functions.Function0;

public final class ClickListenerAction implements View.OnClickListener {
    public final Object action;
    public final int classId;

    public ClickListenerAction(int i, Object callCenterAction) {
        this.classId = i;
        this.action = callCenterAction;
    }

    @Override
    public final void onClick(View it) {
        switch (this.classId) {
            case 0:
                ((Function0) this.action).invoke();
                return;
            default:
                EditDataBottomSheet.Companion companion = EditDataBottomSheet.Companion;
                ((EditDataBottomSheet) this.action).dismiss();
                return;
        }
    }
}
