/*
 * Looks up the loyalty-card dialog's views by id once and keeps them as fields, so callers can
 * reach each view without searching the hierarchy again. Both inflate methods build the layout and
 * hand its root to bind. bind checks every required view in turn. It either returns a binding
 * holding all of them or throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout the layout is rooted at.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import loyalty.R;

/** ViewBinding of dialog_fragment_loyalty_cards, written by hand in the generated form. */
public final class DialogFragmentLoyaltyCardsBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot; the child views are public fields.
     */
    private final ConstraintLayout rootView;
    public final Group barcodeIconsGroup;
    public final TextView bonusesText;
    public final ImageView closeIcon;
    public final ImageView codeImage;
    public final ImageView codePetshopIcon;
    public final LinearLayout linearLayout;
    public final MaterialButton showButton;
    public final TextView titleText;

    private DialogFragmentLoyaltyCardsBinding(ConstraintLayout rootView, Group barcodeIconsGroup, TextView bonusesText,
            ImageView closeIcon, ImageView codeImage, ImageView codePetshopIcon, LinearLayout linearLayout,
            MaterialButton showButton, TextView titleText) {
        this.rootView = rootView;
        this.barcodeIconsGroup = barcodeIconsGroup;
        this.bonusesText = bonusesText;
        this.closeIcon = closeIcon;
        this.codeImage = codeImage;
        this.codePetshopIcon = codePetshopIcon;
        this.linearLayout = linearLayout;
        this.showButton = showButton;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's XML layout parameters are not
     * resolved against any container.
     */
    public static DialogFragmentLoyaltyCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentLoyaltyCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand when asked. Passing true
        // for attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_loyalty_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentLoyaltyCardsBinding bind(View rootView) {
        // id always holds the id being checked, so after a failed lookup it names the view that
        // was not found.
        int id = R.id.barcodeIconsGroup;
        // The labelled block lets any failed lookup break straight to the exception below,
        // skipping the constructor call.
        missingId:
        {
            // The lookups run in a fixed order and stop at the first null. If several views are
            // absent, only the first one in this order is reported.
            Group barcodeIconsGroup = ViewBindings.findChildViewById(rootView, id);
            if (barcodeIconsGroup == null) break missingId;
            id = R.id.bonusesText;
            TextView bonusesText = ViewBindings.findChildViewById(rootView, id);
            if (bonusesText == null) break missingId;
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) break missingId;
            id = R.id.codeImage;
            ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
            if (codeImage == null) break missingId;
            id = R.id.codePetshopIcon;
            ImageView codePetshopIcon = ViewBindings.findChildViewById(rootView, id);
            if (codePetshopIcon == null) break missingId;
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missingId;
            id = R.id.showButton;
            MaterialButton showButton = ViewBindings.findChildViewById(rootView, id);
            if (showButton == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here.
            return new DialogFragmentLoyaltyCardsBinding((ConstraintLayout) rootView, barcodeIconsGroup, bonusesText, closeIcon,
                    codeImage, codePetshopIcon, linearLayout, showButton, titleText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
