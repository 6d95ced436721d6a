package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.roboswag.views.text_view.MultipleActionTextView;

import D2.a_2;

/**
 * Holds the card root, its icon, the multi-action text and the label.
 */
public final class CardBindings implements a_2 {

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

}
