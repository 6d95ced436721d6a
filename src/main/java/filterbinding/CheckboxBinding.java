package filterbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds a checkbox row's root, checkbox and title. The fields are final and assigned only in the
 * constructor.
 */
public final class CheckboxBinding implements D2.a_2 {

    public final ConstraintLayout root;

    public final MaterialCheckBox checkBox;

    public final TextView titleText;

    public CheckboxBinding(
            ConstraintLayout root,
            MaterialCheckBox checkBox,
            TextView titleText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
}
