/*
 * Wraps a single carousel pager so that it can be handled through the ViewBinding interface. The
 * pager is stored at construction and returned as the root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.teldevex.petshop.core_ui.carousel_slider.CarouselSliderViewPager;

public final class CarouselBinding implements ViewBinding {


    public final CarouselSliderViewPager pager;

    public CarouselBinding(CarouselSliderViewPager pager, ScrollingPagerIndicator indicator) {
        this.pager = pager;

    }

    @Override
    public View getRoot() {
        return pager;
    }
}
