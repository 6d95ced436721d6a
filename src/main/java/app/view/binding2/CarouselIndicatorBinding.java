/*
 * Groups a root view with a carousel pager, its scrolling page indicator and a text view, all
 * supplied by the caller. Nothing is looked up or checked here, so a null argument is stored as it
 * is. getRoot returns the root given to the constructor.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.teldevex.petshop.core_ui.carousel_slider.CarouselSliderViewPager;

public final class CarouselIndicatorBinding implements ViewBinding {

    public final View rootView;

    public final CarouselSliderViewPager pager;

    public final ScrollingPagerIndicator pagerIndicator;

    public final TextView textView;

    public CarouselIndicatorBinding(View rootView, CarouselSliderViewPager pager,
                                    ScrollingPagerIndicator pagerIndicator, TextView textView) {
        this.rootView = rootView;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
