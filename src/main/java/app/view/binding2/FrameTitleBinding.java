/*
 * Binds a FrameLayout root to one required text view, looked up by the text_view id. bind throws a
 * NullPointerException with the resource name when that child is missing.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTitleBinding implements ViewBinding {


    public final FrameLayout frameLayout;


    public final TextView textView;

    public FrameTitleBinding(FrameLayout frameLayout, TextView textView) {
        this.frameLayout = frameLayout;
        this.textView = textView;
    }


    public static FrameTitleBinding bind(View rootView) {
        // The cast comes first, so a root that is not a FrameLayout throws ClassCastException
        // before any lookup happens.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new FrameTitleBinding(frameLayout, textView);
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }
}
