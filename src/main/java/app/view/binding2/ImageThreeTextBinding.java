package app.view.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stores the image and three text views; the leading view argument is accepted but not stored.
 */
public final class ImageThreeTextBinding implements bindings.Binding {

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView priceView;

    public final TextView subtitleView;

    public ImageThreeTextBinding(View view, ImageView imageView,
                                 TextView titleView, TextView priceView, TextView subtitleView) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
    }

}
