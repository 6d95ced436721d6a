/*
 * Binds the rating form's nine children, which are merged into a given parent. inflate merges
 * rating_view into the required parent and binds on it, and bind looks each child up in a set
 * order. A missing child ends the labelled block early, and the shared exit throws
 * NullPointerException with that view's resource name. Only a full set reaches the private
 * constructor, and every field, rootView included, is public and final.
 */
package app.view.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import ru.teldevex.petshop.R;
import ru.teldevex.petshop.core_ui.BaseButton;

/** Generated form (rating_view, a &lt;merge&gt; into app.rating.RatingView); inflate/bind written by hand. */
public final class RatingViewBinding implements ViewBinding {

    /**
     * Public here; it holds the parent passed to bind, which getRoot also returns.
     */
    public final View rootView;

    public final EditText commentInput;

    public final View divider;

    public final TextView ratedMessageText;

    public final ImageView ratingIcon;

    public final ChipGroup reasonTagChipGroup;

    public final BaseButton sendButton;

    public final LinearLayout starsContainer;

    public final TextView subtitleText;

    public final TextView titleText;

    private RatingViewBinding(View rootView, EditText commentInput, View divider, TextView ratedMessageText,
                              ImageView ratingIcon, ChipGroup reasonTagChipGroup, BaseButton sendButton,
                              LinearLayout starsContainer, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.divider = divider;
        this.ratedMessageText = ratedMessageText;
        this.ratingIcon = ratingIcon;
        this.reasonTagChipGroup = reasonTagChipGroup;
        this.sendButton = sendButton;
        this.starsContainer = starsContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent, because the layout's children are merged into it and the binding's root
     * is that parent rather than a new view.
     */
    public static RatingViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails with a NullPointerException naming parent before the inflater sees null, which
        // would otherwise reject the merge layout with an InflateException.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Uses the attaching form of inflate. Its return value, the parent, is ignored because
        // bind is called with parent directly.
        inflater.inflate(R.layout.rating_view, parent);
        return bind(parent);
    }

    public static RatingViewBinding bind(View rootView) {
        // id is set before each lookup, so on an early exit it names the view that was missing. If
        // only sendButton is absent, the first five lookups succeed and the message names
        // sendButton's resource.
        int id;
        missingId: {
            id = R.id.commentInput;
            // The generic result is cast to the variable's type on assignment. A view that has
            // this id but another class therefore throws ClassCastException instead of reaching
            // the missing-view message.
            EditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.ratedMessageText;
            TextView ratedMessageText = ViewBindings.findChildViewById(rootView, id);
            if (ratedMessageText == null) break missingId;
            id = R.id.ratingIcon;
            ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ratingIcon == null) break missingId;
            id = R.id.reasonTagChipGroup;
            ChipGroup reasonTagChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (reasonTagChipGroup == null) break missingId;
            id = R.id.sendButton;
            BaseButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) break missingId;
            id = R.id.starsContainer;
            LinearLayout starsContainer = ViewBindings.findChildViewById(rootView, id);
            if (starsContainer == null) break missingId;
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            // The argument order must match the constructor's. Three parameters are TextView, so
            // swapping two of them would still compile but bind the wrong views.
            return new RatingViewBinding(rootView, commentInput, divider, ratedMessageText, ratingIcon,
                    reasonTagChipGroup, sendButton, starsContainer, subtitleText, titleText);
        }
        // Shared exit for every failed lookup. getResourceName itself throws
        // Resources.NotFoundException if the id is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
