/*
 * Zero-argument callback that calls the CitySelectorView's citySelectionAction, if one is set,
 * with the city from the stored CitySelection and the view's selectorMode. With no action set it
 * does nothing, and it returns Unit either way.
 */
package app.ui.actions2;

import kotlin.Unit;
import location.CitySelection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ru.teldevex.petshop.core_ui.top_bar.CitySelectorView;

public final class CitySelectionAction
implements Function0 {
    public final CitySelectorView view;
    public final CitySelection callback;

    public CitySelectionAction(CitySelectorView citySelectorView, CitySelection citySelection) {
        this.view = citySelectorView;
        this.callback = citySelection;
    }

    @Override
    public final Object invoke() {
        CitySelectorView view = this.view;
        Function2 function2 = view.citySelectionAction;
        if (function2 != null) {
            // selectorMode is read from the view at invoke time, not captured at construction.
            function2.invoke(this.callback.city, view.selectorMode);
        }
        return Unit.INSTANCE;
    }
}
