/*
 * Binds the use-bonuses sheet: a count input, an info text, a new-price view and a write-off
 * button under a LinearLayout root, which is also exposed as layout. inflate creates the layout
 * detached and hands its root to bind. bind checks the children in order and throws naming the
 * first missing one, so a returned binding has every field set.
 */
package ru.teldevex.petshop.feature_use_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.NewPriceView;
import ru.teldevex.petshop.core_ui.input_views.CountInputView;
import ru.teldevex.petshop.feature_use_bonuses.R;

/** ViewBinding of bottom_sheet_use_bonuses, written by hand in the generated form. */
public final class BottomSheetJalleTroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CountInputView countInput;
    public final TextView infoText;
    public final LinearLayout layout;
    public final NewPriceView newPrice;
    public final BaseButton writeOffButton;

    private BottomSheetJalleTroBinding(LinearLayout rootView, CountInputView countInput, TextView infoText, LinearLayout layout,
            NewPriceView newPrice, BaseButton writeOffButton) {
        this.rootView = rootView;
        this.countInput = countInput;
        this.infoText = infoText;
        this.layout = layout;
        this.newPrice = newPrice;
        this.writeOffButton = writeOffButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetJalleTroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and adding by hand keeps root as the layout's own view
     * for bind. Passing true with a null parent fails at addView.
     */
    public static BottomSheetJalleTroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_use_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetJalleTroBinding bind(View rootView) {
        int id = R.id.countInput;
        // A break from this labeled block skips the return and lands at the throw, with id still
        // pointing at the lookup that failed.
        missingId:
        {
            CountInputView countInput = ViewBindings.findChildViewById(rootView, id);
            if (countInput == null) break missingId;
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) break missingId;
            // The root is cast here, before newPrice is looked up, so a non-LinearLayout root
            // fails with ClassCastException even if a later view is also missing. layout and
            // rootView end up the same object.
            LinearLayout layout = (LinearLayout) rootView;
            id = R.id.newPrice;
            NewPriceView newPrice = ViewBindings.findChildViewById(rootView, id);
            if (newPrice == null) break missingId;
            id = R.id.writeOffButton;
            BaseButton writeOffButton = ViewBindings.findChildViewById(rootView, id);
            if (writeOffButton == null) break missingId;
            return new BottomSheetJalleTroBinding((LinearLayout) rootView, countInput, infoText, layout, newPrice, writeOffButton);
        }
        // For example, with countInput and infoText present but newPrice absent, id is
        // R.id.newPrice. This String missingId is a local variable, separate from the block label
        // of the same name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
