/*
 * Binds a root view to a button image, a button text and a GIF view stored as progressBar, looked
 * up in that order. bind uses a labeled block: each failed lookup breaks out of it and skips the
 * return. Control then falls to the code that reports the id being searched when the lookup
 * failed.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import pl.droidsonroids.gif.GifImageView;

public final class GifBinding implements ViewBinding {


    public final GifImageView progressBar;


    public final TextView buttonText;


    public final AppCompatImageView buttonImg;


    public final View rootView;


    public GifBinding(View rootView, AppCompatImageView buttonImg, TextView buttonText, GifImageView progressBar) {
        this.rootView = rootView;
        this.buttonImg = buttonImg;
        this.buttonText = buttonText;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GifBinding bind(View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the error path. A full match returns
        // from inside the block.
        missingId: {
            id = R.id.button_img;
            AppCompatImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
            if (buttonImg == null) {
                break missingId;
            }
            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new GifBinding(rootView, buttonImg, buttonText, progressBar);
        }
        // id here is the last one assigned before the break. Example: a missing button_text leaves
        // id at button_text, and progress_bar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
