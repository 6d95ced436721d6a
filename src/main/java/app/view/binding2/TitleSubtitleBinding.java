/*
 * Binds a title and a subtitle text view, found by id under a root view, with title_view checked
 * first. The first missing one is named in the NullPointerException.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

public final class TitleSubtitleBinding implements ViewBinding {


    public final TextView titleView;


    public final TextView subtitleView;

    public TitleSubtitleBinding(TextView titleView, TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    public static TitleSubtitleBinding bind(View rootView) {

        int id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView != null) {
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
            if (subtitleView != null) {
                return new TitleSubtitleBinding(titleView, subtitleView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public View getRoot() {
        // The root is not stored, so this returns the title's direct parent. That may be a nested
        // container rather than the view given to bind, and it is null once the title is detached.
        return (View) titleView.getParent();
    }
}
