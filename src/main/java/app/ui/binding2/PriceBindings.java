/*
 * Binds two TextViews, either found by ID through bind() or passed in directly. getRoot() reports
 * the primary text's parent as the root.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

public final class PriceBindings implements ViewBinding {

    public final TextView primaryText;
    public final TextView secondaryText;

    public PriceBindings(TextView primaryText,
                         TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return (View) primaryText.getParent();
    }

    /** Binds OrderInfoActionView's row (order_view_info_action). */
    public static PriceBindings bind(View rootView) {
        // id always holds the ID looked up last, so the exception below names the view that was
        // missing. The second lookup runs only when the first one succeeds.
        int id = R.id.primaryText;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
                return new PriceBindings(primaryText, secondaryText);
            }
        }
        // Example: primaryText is found but secondaryText is not, so id is R.id.secondaryText and
        // the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
