package app.view.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the root view, an icon, a text view and a GifImageView; constructor order differs from
 * field order.
 */
public final class GifBinding implements bindings.Binding {


    public final GifImageView gifView;


    public final TextView textView;


    public final AppCompatImageView iconView;


    public final View rootView;


    public GifBinding(View rootView, AppCompatImageView iconView, TextView textView, GifImageView gifView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.gifView = gifView;
    }

}
