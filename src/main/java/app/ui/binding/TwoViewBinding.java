/*
 * bind looks up the TextViews with ids new_price_text and old_price_text under a root view and
 * keeps both with that root, which getRoot returns directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import ru.teldevex.petshop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoViewBinding implements ViewBinding {

    public final View rootView;
    public final TextView first;
    public final TextView oldPriceText;

    public TwoViewBinding(View rootView, TextView first, TextView oldPriceText) {
        this.rootView = rootView;
        this.first = first;
        this.oldPriceText = oldPriceText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TwoViewBinding bind(View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to one shared throw. id always holds
        // the id last tried, so a missing old_price_text is reported as such even though
        // new_price_text was found.
        missingId: {
            id = R.id.new_price_text;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }
            id = R.id.old_price_text;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }
            return new TwoViewBinding(rootView, first, oldPriceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
