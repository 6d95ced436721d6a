package app.view.binding2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.teldevex.petshop.core_ui.carousel_slider.CarouselSliderViewPager;

/**
 * Stores only the pager; the indicator argument is accepted but not kept.
 */
public final class CarouselBinding implements bindings.Binding {


    public final CarouselSliderViewPager pager;

    public CarouselBinding(CarouselSliderViewPager pager, ScrollingPagerIndicator indicator) {
        this.pager = pager;

    }

}
