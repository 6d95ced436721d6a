/*
 * Holds the views of a text input (its edit text, the layout around it, an end icon and an
 * animated loading indicator) for code that already has them in hand. There is no inflate or bind
 * here, so a caller finds each view itself and passes it to the constructor.
 */
package app.view.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;
import ru.teldevex.petshop.core_ui.input_views.PetshopTextInputLayout;

/**
 * Binding of view_custom_input (merged into TextInputView): the edit text, its layout, the end
 * icon and the loading indicator.
 */
public final class TextInputBinding implements ViewBinding {

    private final View rootView;

    public final EditText editText;

    public final PetshopTextInputLayout layout;

    public final ImageView icon;

    public final GifImageView progressBar;

    public TextInputBinding(View rootView, EditText editText, PetshopTextInputLayout layout, ImageView icon,
                            GifImageView progressBar) {
        this.rootView = rootView;
        this.editText = editText;
        this.layout = layout;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
