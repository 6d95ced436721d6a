/*
 * Ties one period row's root view to its label and radio button: bind looks both children up once,
 * and the instance keeps them for getRoot and direct field access.
 */
package period.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import period.R;

/** View binding of layout/period_type.xml (a period row of the delivery period sheet), written by hand in the generated form. */
public final class PeriodTypeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final RadioButton radioButton;

    private PeriodTypeBinding(@NonNull View rootView, @NonNull TextView label, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.label = label;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The label is looked up first and the radio button only after the label is found; either
     * missing child ends in the same exception below.
     */
    @NonNull
    public static PeriodTypeBinding bind(@NonNull View rootView) {
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                return new PeriodTypeBinding(rootView, label, radioButton);
            }
        }
        // id still holds the lookup that failed, so the message names that view: a missing label
        // reports the label's id, a missing radio button its own.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
