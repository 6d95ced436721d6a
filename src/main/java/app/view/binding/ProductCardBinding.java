/*
 * Keeps a root view and seven child views of a product card as final fields, set once by the
 * constructor; getRoot returns the first constructor argument.
 */
package app.view.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.teldevex.petshop.core_ui.NewPriceView;
import ru.teldevex.petshop.core_ui.product.BonusesView;
import ru.teldevex.petshop.core_ui.product.FavoriteView;
import ru.teldevex.petshop.feature_order_products.presentation.view.EllipsizedTextView;

public final class ProductCardBinding implements ViewBinding {

    public final View view;

    public final ImageView imageView;

    public final BonusesView bonusesView;

    public final FavoriteView favoriteView;

    public final NewPriceView newPriceView;

    /**
     * A second ImageView distinct from imageView; only the argument order at the call site tells
     * them apart.
     */
    public final ImageView secondImageView;

    public final EllipsizedTextView ellipsizedTextView;

    public final TextView textView;

    /**
     * Each argument is stored as passed, with no null check, so a null child view shows up only
     * when a caller reads that field.
     */
    public ProductCardBinding(View view, ImageView imageView, BonusesView bonusesView, FavoriteView favoriteView, NewPriceView newPriceView, ImageView secondImageView, EllipsizedTextView ellipsizedTextView, TextView textView) {
        this.view = view;
        this.imageView = imageView;
        this.bonusesView = bonusesView;
        this.favoriteView = favoriteView;
        this.newPriceView = newPriceView;
        this.secondImageView = secondImageView;
        this.ellipsizedTextView = ellipsizedTextView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
