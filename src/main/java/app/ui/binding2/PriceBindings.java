package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds primary and secondary texts.
 */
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
}
