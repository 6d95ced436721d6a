/*
 * Holds a title, three PersonalDataEditView fields and a save BaseButton; bind looks each one up
 * by id under a given view, and getRoot returns the email field's parent.
 */
package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.feature_profile.presentation.data.view.PersonalDataEditView;

public final class PersonalDataBinding implements ViewBinding {

    public final PersonalDataEditView emailEdit;
    public final PersonalDataEditView nameEdit;
    public final PersonalDataEditView surnameEdit;
    public final BaseButton saveButton;
    public final TextView titleView;

    public PersonalDataBinding(TextView titleView, PersonalDataEditView nameEdit, PersonalDataEditView surnameEdit, PersonalDataEditView emailEdit, BaseButton saveButton) {
        this.titleView = titleView;
        this.nameEdit = nameEdit;
        this.surnameEdit = surnameEdit;
        this.emailEdit = emailEdit;
        this.saveButton = saveButton;
    }

    /** Finds the sheet's views (edit_data_sheet) under [rootView]. */
    public static PersonalDataBinding bind(View rootView) {
        // Lookups follow the constructor order: title, name, surname, email, save. Each generic
        // findViewById result is inferred to its parameter's type, so a view of another class
        // fails with ClassCastException.
        return new PersonalDataBinding(rootView.findViewById(app.R.id.titleView), rootView.findViewById(app.R.id.nameEdit),
                rootView.findViewById(app.R.id.surnameEdit), rootView.findViewById(app.R.id.emailEdit), rootView.findViewById(app.R.id.saveButton));
    }

    @Override
    public View getRoot() {
        // Null while emailEdit has no parent.
        return (View) emailEdit.getParent();
    }
}
