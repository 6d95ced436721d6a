/*
 * Handles a click on the city selection sheet by running the stored side-effect action first and
 * then sending OnClose to the sheet's view model. The action therefore always runs before the
 * close is requested.
 */
package city.selection;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 role;
    public final CitySelectionBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        CitySelectionBottomSheet.Factory companion = CitySelectionBottomSheet.Factory;
        this.role.invoke();
        this.sheet.getViewModel().handleAction(CitySelectionAction.OnClose.INSTANCE);
    }

    public ActionClickListener(SideEffectAction sideEffectAction, CitySelectionBottomSheet citySelectionBottomSheet) {
        this.role = sideEffectAction;
        this.sheet = citySelectionBottomSheet;
    }
}
