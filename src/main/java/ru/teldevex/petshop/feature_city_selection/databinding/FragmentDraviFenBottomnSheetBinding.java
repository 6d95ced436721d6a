/*
 * Binds a bottom sheet with three buttons under a LinearLayout root: replaceCityButton of the
 * BaseButton type, and two plain Buttons, saveCurrentCityButton and selectCityButton. bind
 * requires each button to sit under the root and throws otherwise. The resource ids here come from
 * app.R, not from the feature's own R class.
 */
package ru.teldevex.petshop.feature_city_selection.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import ru.teldevex.petshop.core_ui.BaseButton;

/** ViewBinding of fragment_city_replace_bottomn_sheet, written by hand in the generated form. */
public final class FragmentDraviFenBottomnSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BaseButton replaceCityButton;
    public final Button saveCurrentCityButton;
    public final Button selectCityButton;

    private FragmentDraviFenBottomnSheetBinding(LinearLayout rootView, BaseButton replaceCityButton, Button saveCurrentCityButton, Button selectCityButton) {
        this.rootView = rootView;
        this.replaceCityButton = replaceCityButton;
        this.saveCurrentCityButton = saveCurrentCityButton;
        this.selectCityButton = selectCityButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Ids are checked in the order replace, save, select. The first null stops the chain, and id
     * then names that view in the thrown exception.
     */
    public static FragmentDraviFenBottomnSheetBinding bind(View rootView) {
        int id = R.id.replaceCityButton;
        BaseButton replaceCityButton = ViewBindings.findChildViewById(rootView, id);
        if (replaceCityButton != null) {
            id = R.id.saveCurrentCityButton;
            Button saveCurrentCityButton = ViewBindings.findChildViewById(rootView, id);
            if (saveCurrentCityButton != null) {
                id = R.id.selectCityButton;
                Button selectCityButton = ViewBindings.findChildViewById(rootView, id);
                if (selectCityButton != null) {
                    // The cast runs only after all three lookups succeed, so a root that is not a
                    // LinearLayout fails with ClassCastException rather than with the missing-view
                    // message.
                    return new FragmentDraviFenBottomnSheetBinding((LinearLayout) rootView, replaceCityButton, saveCurrentCityButton, selectCityButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
