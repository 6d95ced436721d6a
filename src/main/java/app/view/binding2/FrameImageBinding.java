/*
 * Pairs a FrameLayout with an image view, both passed in. The frame is returned as the root, so
 * callers attach or detach the whole unit through it.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class FrameImageBinding implements ViewBinding {


    public final FrameLayout frameLayout;


    public final ImageView imageView;

    public FrameImageBinding(FrameLayout frameLayout, ImageView imageView) {
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }
}
