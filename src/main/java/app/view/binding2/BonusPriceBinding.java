/*
 * Holds a bonuses view, a price view, a text view and a button that the caller has already found.
 * Nothing is looked up here. getRoot works out the root from the bonuses view's parent instead of
 * storing it.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.NewPriceView;
import ru.teldevex.petshop.core_ui.product.BonusesView;

public final class BonusPriceBinding implements ViewBinding {

    public final BonusesView bonusesView;

    public final NewPriceView priceView;

    public final BaseButton button;

    public final TextView textView;

    public BonusPriceBinding(BonusesView bonusesView, NewPriceView priceView, TextView textView, BaseButton button) {
        this.bonusesView = bonusesView;
        this.priceView = priceView;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        // This returns null while the bonuses view has not been added to a container.
        return (View) bonusesView.getParent();
    }
}
