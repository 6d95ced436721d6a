/*
 * Binds the bottom_sheet_auto_order_blocker layout, whose root must be a LinearLayout holding a
 * recycler and a title text view. bind looks up both views and builds the binding only when both
 * exist.
 */
package cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/** ViewBinding of bottom_sheet_auto_order_blocker, written by hand in the generated form. */
public final class BottomSheetAutoOrderBlockerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recycler;
    public final TextView title;

    private BottomSheetAutoOrderBlockerBinding(LinearLayout rootView, RecyclerView recycler, TextView title) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetAutoOrderBlockerBinding bind(View rootView) {
        // id always holds the view being looked up, so a failed lookup reports that one: recycler
        // if it is absent, otherwise title.
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The cast throws ClassCastException when the root is not a LinearLayout.
                return new BottomSheetAutoOrderBlockerBinding((LinearLayout) rootView, recycler, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
