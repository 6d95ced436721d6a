package app.view.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Holds the root view, its edit text and icon; argument order (root, edit text, icon) differs from
 * field declaration order.
 */
public final class EditTextBinding implements bindings.Binding {


    public final AppCompatEditText editText;

    public final View rootView;

    public final ImageView iconView;


    public EditTextBinding(View rootView, AppCompatEditText editText, ImageView iconView) {
        this.rootView = rootView;
        this.editText = editText;
        this.iconView = iconView;

    }

}
