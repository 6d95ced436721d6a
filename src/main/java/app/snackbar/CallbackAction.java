/*
 * Performs one of eight callbacks chosen by kind on an untyped target whose type must match that
 * kind. They cover snackbar and scroll-state updates, forwarding delegate clicks, creating view
 * models from components resolved through OwnerResolver.cache, and a collapse check that returns a
 * Boolean.
 */
package app.snackbar;

import N7.p_2;

import app.address.di.AddressSearchComponent;
import app.address.search.AddressSearchSheet;
import app.address.search.SearchAddressNavArgs;
import app.checkout.OrderFormSelectorDelegate;
import app.components.CollapsingItemScrollState;
import app.lifecycle.OwnerResolver;
import app.login.LoginComponent;
import app.pickup.list.HelpMapDelegate;
import app.profile.orders.OrdersTabFragment;
import app.ui.sections.CodeConfirmationArgs;

import com.sun.easysnackbar.EasySnackBar;

import ru.midabex.app.feature_login.code_confirmation.screen.CodeConfirmationFragment;
import ru.teldevex.petshop.core_ui.carousel_slider.CarouselSliderViewPager;

import t9.p0_2;

public final class CallbackAction implements a8.a_2 {
    public final int kind;
    public final Object target;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EasySnackBar easySnackBar2 = (EasySnackBar) this.target;
                easySnackBar2.c(3);
                return p_2.a;
            case 1:
                AddressSearchSheet.Companion companion = AddressSearchSheet.COMPANION;
                AddressSearchComponent addressSearchComponent = (AddressSearchComponent) OwnerResolver.cache.resolve(new AddressSearchSheet.ComponentFilter());
                AddressSearchSheet addressSearchSheet = (AddressSearchSheet) this.target;
                // The sheet's i0() result must be SearchAddressNavArgs, which the address search
                // factory turns into the view model.
                return addressSearchComponent.viewModelFactory().create((SearchAddressNavArgs) addressSearchSheet.i0());
            case 2:
                OrdersTabFragment.OrdersTabFactory ordersTabFactory = OrdersTabFragment.Companion;
                OrdersTabFragment ordersTabFragment = (OrdersTabFragment) this.target;
                ordersTabFragment.getBinding().layout.a(2131296954);
                return p_2.a;
            case 3:
                CarouselSliderViewPager carouselSliderViewPager = (CarouselSliderViewPager) this.target;
                p0_2 scrollJob = carouselSliderViewPager.scrollJob;
                // The running scroll job, if any, gets a(null) before the field is cleared. The
                // field and the state still reset to null and NONE when there was no job.
                if (scrollJob != null) {
                    scrollJob.a(null);
                }
                carouselSliderViewPager.scrollJob = null;
                carouselSliderViewPager.scrollState = CarouselSliderViewPager.ScrollState.NONE;
                return p_2.a;
            case 4:
                OrderFormSelectorDelegate orderFormSelectorDelegate = (OrderFormSelectorDelegate) this.target;
                // Kinds 4 and 6 only forward to a click callback held by the delegate.
                orderFormSelectorDelegate.clickAction.invoke();
                return p_2.a;
            case 5:
                LoginComponent loginComponent = (LoginComponent) OwnerResolver.cache.resolve(new CodeConfirmationFragment.ComponentFilter());
                CodeConfirmationFragment codeConfirmationFragment = (CodeConfirmationFragment) this.target;
                // Code confirmation args come from the fragment's args holder and go to the login
                // component's factory.
                return loginComponent.codeConfirmationFactory().create((CodeConfirmationArgs) codeConfirmationFragment.args.getValue());
            case 6:
                HelpMapDelegate helpMapDelegate = (HelpMapDelegate) this.target;
                helpMapDelegate.onShowOnMapClick.invoke();
                return p_2.a;
            default:
                // Any kind from 7 up, or negative, lands here. The ratio offset / minOffset is
                // capped at 1, and the result is true only when it reaches 1. Offset 150 with
                // minOffset 100 gives min(1.5, 1) = 1, so true; offset 50 gives 0.5, so false. A
                // minOffset of 0 yields 0 and false without dividing.
                CollapsingItemScrollState collapsingItemScrollState = (CollapsingItemScrollState) this.target;
                return Boolean.valueOf((collapsingItemScrollState.minOffset.k() != 0.0f ? Math.min(collapsingItemScrollState.offset.k() / collapsingItemScrollState.minOffset.k(), 1.0f) : 0.0f) == 1.0f);
        }
    }
}
