/*
 * Holds direct references to a card's views: a ConstraintLayout root, plus an icon, a
 * MultipleActionTextView and a label. The constructor sets each field once, and no view is looked
 * up again afterwards. getRoot() returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.roboswag.views.text_view.MultipleActionTextView;

import androidx.viewbinding.ViewBinding;

public final class CardBindings implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final MultipleActionTextView actionText;
    public final TextView label;

    public CardBindings(
        ConstraintLayout root,
        ImageView icon,
        MultipleActionTextView actionText,
        TextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.actionText = actionText;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
