/*
 * Pairs a FrameLayout with the suggested product item view inside it, both from the caller. The
 * frame is returned as the root, so the whole item moves as one.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.FrameLayout;

import ru.teldevex.petshop.core_ui.product.SuggestProductItemView;

public final class SuggestProductBinding implements ViewBinding {

    public final FrameLayout frameLayout;

    public final SuggestProductItemView productView;

    public SuggestProductBinding(FrameLayout frameLayout, SuggestProductItemView productView) {
        this.frameLayout = frameLayout;
        this.productView = productView;
    }

    @Override
    public View getRoot() {
        return frameLayout;
    }
}
