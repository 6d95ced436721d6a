/*
 * Binds the count sub-layout, a LinearLayout root holding four text views: the count, a title
 * prefix, a suffix and a title. bind looks up each child in a fixed order and builds the binding
 * only when all four exist. The first absent id ends the search and is reported.
 * LayoutUseBonusesButtonBinding calls bind on its second include's view.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/layout_use_bonuses_count.xml (LayoutUseBonusesButtonBinding's second include), written by hand in the generated form. */
public final class LayoutUseBonusesCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView jalleTroTitlePrefix;

    @NonNull
    public final TextView jalleTroTitleSufix;

    @NonNull
    public final TextView title;

    /**
     * Private, so a binding is only made by bind, after every lookup has succeeded, and every
     * field is non-null.
     */
    private LayoutUseBonusesCountBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
            @NonNull TextView jalleTroTitlePrefix, @NonNull TextView jalleTroTitleSufix, @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.jalleTroTitlePrefix = jalleTroTitlePrefix;
        this.jalleTroTitleSufix = jalleTroTitleSufix;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUseBonusesCountBinding bind(@NonNull View rootView) {
        // The order is count, prefix, suffix, then title. Because id is overwritten before each
        // lookup, a failure reports the first missing view. If count and prefix exist but the
        // suffix does not, the message names jalle_tro_title_sufix.
        int id = R.id.count;
        TextView count = ViewBindings.findChildViewById(rootView, id);
        if (count != null) {
            id = R.id.jalle_tro_title_prefix;
            TextView jalleTroTitlePrefix = ViewBindings.findChildViewById(rootView, id);
            if (jalleTroTitlePrefix != null) {
                id = R.id.jalle_tro_title_sufix;
                TextView jalleTroTitleSufix = ViewBindings.findChildViewById(rootView, id);
                if (jalleTroTitleSufix != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root must be a LinearLayout, since getRoot returns that type. A root
                        // of any other type throws ClassCastException even when all four children
                        // were found.
                        return new LayoutUseBonusesCountBinding((LinearLayout) rootView, count, jalleTroTitlePrefix,
                                jalleTroTitleSufix, title);
                    }
                }
            }
        }
        // Only the first missing id is named, so a layout lacking both count and title reports
        // count alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
