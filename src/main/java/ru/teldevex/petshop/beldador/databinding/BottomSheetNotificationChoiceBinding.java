/*
 * Binds the notification type sheet: a LinearLayout root holding a button and the view that lists
 * the notification types. bind looks up the button first and the types view second, and builds the
 * binding through the private constructor only when both are present.
 */
package ru.teldevex.petshop.beldador.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.R;
import ru.teldevex.petshop.beldador.presentation.order_form.ralsavik.NotificationTypesView;
import ru.teldevex.petshop.core_ui.BaseButton;

/** ViewBinding of bottom_sheet_ralsavik (the notification type sheet), written by hand in the generated form. */
public final class BottomSheetNotificationChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BaseButton button;
    public final NotificationTypesView notificationTypesView;

    private BottomSheetNotificationChoiceBinding(LinearLayout rootView, BaseButton button, NotificationTypesView notificationTypesView) {
        this.rootView = rootView;
        this.button = button;
        this.notificationTypesView = notificationTypesView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetNotificationChoiceBinding bind(View rootView) {
        int id = R.id.button;
        BaseButton button = ViewBindings.findChildViewById(rootView, id);
        // Nested ifs do the work of a labelled block here. When either lookup returns null,
        // control falls through with id still set to that view's id, so the message names it; for
        // example, it names R.id.notificationTypesView when only the button was found.
        if (button != null) {
            id = R.id.notificationTypesView;
            NotificationTypesView notificationTypesView = ViewBindings.findChildViewById(rootView, id);
            if (notificationTypesView != null) {
                return new BottomSheetNotificationChoiceBinding((LinearLayout) rootView, button, notificationTypesView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
