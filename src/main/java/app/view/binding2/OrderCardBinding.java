/*
 * Groups the five text views, the card view and the LinearLayout of an order card, all supplied by
 * the caller. The LinearLayout is returned as the root. Fields keep the constructor's order, from
 * first to fifth text view. There are no lookups or checks, so a null argument stays null.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class OrderCardBinding implements ViewBinding {

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final CardView cardView;

    public final TextView fourthTextView;

    public final LinearLayout linearLayout;

    public final TextView fifthTextView;

    public OrderCardBinding(TextView firstTextView, TextView secondTextView, TextView thirdTextView,
                            CardView cardView, ImageView imageView, TextView fourthTextView,
                            LinearLayout linearLayout, TextView fifthTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.cardView = cardView;
        this.fourthTextView = fourthTextView;
        this.linearLayout = linearLayout;
        this.fifthTextView = fifthTextView;
    }

    @Override
    public View getRoot() {
        return linearLayout;
    }
}
