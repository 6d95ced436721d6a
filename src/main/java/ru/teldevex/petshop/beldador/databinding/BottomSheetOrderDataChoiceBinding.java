/*
 * Binds the order-data choice sheet: a title, a RecyclerView for the choices, a FrameLayout and
 * the save button. bind looks the four views up by id under a LinearLayout root and returns a
 * binding only if all of them are found; otherwise it throws with the missing view's resource
 * name.
 */
package ru.teldevex.petshop.beldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.teldevex.petshop.beldador.R;
import ru.teldevex.petshop.core_ui.BaseButton;

/** ViewBinding of order_data_choice_fragment (the order-data sheet, ChoiceBottomSheet), written by hand in the generated form. */
public final class BottomSheetOrderDataChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final RecyclerView list;
    public final FrameLayout buttonContainer;
    public final BaseButton saveButton;

    private BottomSheetOrderDataChoiceBinding(LinearLayout rootView, TextView title, RecyclerView list, FrameLayout buttonContainer, BaseButton saveButton) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
        this.buttonContainer = buttonContainer;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetOrderDataChoiceBinding bind(View rootView) {
        int id;
        // A break leaves this block with id set to the lookup that failed; if the title is
        // missing, the later views are never searched.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;
            id = R.id.buttonContainer;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) break missingId;
            id = R.id.saveButton;
            BaseButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) break missingId;
            // The cast throws ClassCastException when the sheet's root is not a LinearLayout, even
            // though all the lookups have already passed.
            return new BottomSheetOrderDataChoiceBinding((LinearLayout) rootView, title, list, buttonContainer, saveButton);
        }
        // getResourceName gives the package:type/entry name that goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
