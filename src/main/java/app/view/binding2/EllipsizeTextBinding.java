/*
 * Pairs a root view with an ellipsizing spannable text view passed in by the caller. No lookup
 * happens here, and getRoot returns the stored root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ru.teldevex.roboswag.views.text_view.EllipsizeSpannableTextView;

public final class EllipsizeTextBinding implements ViewBinding {

    public final EllipsizeSpannableTextView textView;

    public final View rootView;

    public EllipsizeTextBinding(View rootView, EllipsizeSpannableTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
