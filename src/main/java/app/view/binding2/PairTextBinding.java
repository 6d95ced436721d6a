/*
 * Groups a root view with two text views given by the caller. No lookup is done here, and getRoot
 * returns the stored root unchanged.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class PairTextBinding implements ViewBinding {


    public final View rootView;


    public final TextView firstTextView;


    public final TextView secondTextView;


    public PairTextBinding(View rootView, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
