package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only the root is stored; title, label and value views passed to either constructor are accepted
 * but not kept.
 */
public final class InputBinding implements ViewBinding {


    public final View rootView;


    public InputBinding(LinearLayout rootView,
                        TextView titleView,
                        TextView labelView,
                        TextView valueView) {
        this.rootView = rootView;

    }

    /**
     * With an EditText root the binding still exposes it as a plain View.
     */
    public InputBinding(EditText rootView, TextView titleView) {
        this.rootView = rootView;

    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
