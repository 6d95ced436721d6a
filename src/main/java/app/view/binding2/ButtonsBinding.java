/*
 * Wires two buttons, two text views and a LinearLayout found under a root view. bind requires all
 * five children and checks them in the order button_primary, button_secondary, detail_view,
 * label_view, layout. It reports the first missing one by name. The root view itself is not
 * stored, so getRoot works it out from the LinearLayout.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.BaseButton;

public final class ButtonsBinding implements ViewBinding {

    public final BaseButton buttonPrimary;

    public final BaseButton buttonSecondary;

    public final TextView detailView;

    public final TextView labelView;

    public final LinearLayout layout;

    public ButtonsBinding(BaseButton buttonPrimary, BaseButton buttonSecondary, TextView detailView, TextView labelView,
                          LinearLayout layout) {
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.detailView = detailView;
        this.labelView = labelView;
        this.layout = layout;
    }

    /**
     * id is reassigned before each lookup. On any null, the message after the nested checks then
     * names exactly the absent view, not one that was found earlier.
     */
    public static ButtonsBinding bind(View rootView) {
        int id = R.id.button_primary;
        BaseButton buttonPrimary = ViewBindings.findChildViewById(rootView, R.id.button_primary);
        if (buttonPrimary != null) {
            id = R.id.button_secondary;
            BaseButton buttonSecondary = ViewBindings.findChildViewById(rootView, R.id.button_secondary);
            if (buttonSecondary != null) {
                id = R.id.detail_view;
                TextView detailView = ViewBindings.findChildViewById(rootView, R.id.detail_view);
                if (detailView != null) {
                    id = R.id.label_view;
                    TextView labelView = ViewBindings.findChildViewById(rootView, R.id.label_view);
                    if (labelView != null) {
                        id = R.id.layout;
                        LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
                        if (layout != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            return new ButtonsBinding(
                                    buttonPrimary,
                                    buttonSecondary,
                                    detailView,
                                    labelView,
                                    layout);
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here. The NullPointerException carries the full resource name of
        // the id that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public View getRoot() {
        // Returns whatever view directly contains the LinearLayout. That can be a nested
        // container, not the view given to bind, and it is null while the layout is detached.
        return (View) layout.getParent();
    }
}
