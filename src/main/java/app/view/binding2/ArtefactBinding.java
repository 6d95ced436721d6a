/*
 * Binds the five child views of the saved address or recipient card under a given root, and fails
 * at once if any is absent. bind looks them up one by one inside a labelled block. The first null
 * breaks out with id still set to that view's id, which is then turned into a resource name for
 * the exception message. Only a complete set reaches the private constructor, so every public
 * field is non-null once bind returns.
 */
package app.view.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.R;

/** View binding of layout/artefact.xml (a merge layout, OrderArtefactView's: a saved address or recipient), written by hand in the generated form. */
public final class ArtefactBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot. For a merge layout this is the parent the
     * children were inflated into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView firstSubtitle;

    @NonNull
    public final TextView secondSubtitle;

    @NonNull
    public final TextView autoOrderLabel;

    @NonNull
    public final ImageView editButton;

    private ArtefactBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView firstSubtitle,
            @NonNull TextView secondSubtitle, @NonNull TextView autoOrderLabel, @NonNull ImageView editButton) {
        this.rootView = rootView;
        this.title = title;
        this.firstSubtitle = firstSubtitle;
        this.secondSubtitle = secondSubtitle;
        this.autoOrderLabel = autoOrderLabel;
        this.editButton = editButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtefactBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after an early break it names the view that was
        // missing. When several views are missing, the order of the lookups decides which one is
        // reported.
        int id;
        missingId: {
            // R here is the core_ui module's R, so these ids must be defined in that module.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.firstSubtitle;
            TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (firstSubtitle == null) break missingId;
            id = R.id.secondSubtitle;
            TextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (secondSubtitle == null) break missingId;
            id = R.id.autoOrderLabel;
            TextView autoOrderLabel = ViewBindings.findChildViewById(rootView, id);
            if (autoOrderLabel == null) break missingId;
            id = R.id.editButton;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) break missingId;
            return new ArtefactBinding(rootView, title, firstSubtitle, secondSubtitle, autoOrderLabel, editButton);
        }
        // getResourceName gives the id's full resource name in package:type/entry form, so a
        // missing title yields a name ending in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
