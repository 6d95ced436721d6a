/*
 * Groups a root view with an edit text and an end icon supplied by the caller. The icon argument
 * is stored as endIcon. Nothing is looked up, and getRoot returns the root given to the
 * constructor.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextBinding implements ViewBinding {


    public final AppCompatEditText editText;

    public final View rootView;

    public final ImageView endIcon;


    public EditTextBinding(View rootView, AppCompatEditText editText, ImageView iconView) {
        this.rootView = rootView;
        this.editText = editText;
        this.endIcon = iconView;

    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
