/*
 * Runs the stored side-effect action on click and then sends CitySelectionAction.OnClose.instance
 * to the sheet's view model. If the action throws, the close is never sent.
 */
package city.selection;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
    public final Function0 role;
    public final CitySelectionBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        CitySelectionBottomSheet.Companion companion = CitySelectionBottomSheet.companion;
        this.role.invoke();
        this.sheet.getViewModel().handleAction(CitySelectionAction.OnClose.instance);
    }

    public DismissClickListener(SideEffectAction sideEffectAction, CitySelectionBottomSheet citySelectionBottomSheet) {
        this.role = sideEffectAction;
        this.sheet = citySelectionBottomSheet;
    }
}
