/*
 * Zero-argument callback whose behaviour is picked by kind, with target cast to whatever type that
 * branch expects; a kind paired with the wrong target fails with ClassCastException. The branches
 * check whether a pager can go back, refresh an orders tab, build a location client, build a
 * carousel page callback, or forward a help click.
 */
package app.ui.lambda;

import app.core.VoidResult;
import app.coroutines.CoroutineUtils;
import app.functions.Action0;
import app.lifecycle.LifecycleUtils;
import app.location.google.LocationClient;
import app.location2.LocationRepositoryImpl;
import app.pickup.list.HelpMapDelegate;
import app.profile.orders.OrdersTabArgs;
import app.profile.orders.OrdersTabFragment;
import app.profile.orders.RefreshAdapterContinuation;
import app.profile.orders.SetupOrdersCoroutine;
import app.ui.pager.PagerState;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import ru.teldevex.petshop.core_ui.carousel_slider.CarouselPageChangeCallback;
import ru.teldevex.petshop.core_ui.carousel_slider.CarouselSliderViewPager;

public final class LambdaDispatcher implements Action0 {

    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // True on any page after the first, so page 0 gives false.
                return ((PagerState) target).getCurrentPage() > 0;
            case 1: {
                OrdersTabFragment.Companion companion = OrdersTabFragment.Companion;
                OrdersTabFragment ordersTabFragment = (OrdersTabFragment) target;
                {
                    // The adapter refresh is launched first, then the orders held in the args are
                    // cleared, and only then is setup queued through launchWhenStarted, which
                    // waits until the lifecycle is at least started.
                    CoroutineUtils.launch(LifecycleUtils.getLifecycleScope(ordersTabFragment), null, null, new RefreshAdapterContinuation(ordersTabFragment, null), 3);
                    ((OrdersTabArgs) ordersTabFragment.getArgs()).orders = null;
                    LifecycleUtils.getLifecycleScope(ordersTabFragment).launchWhenStarted(new SetupOrdersCoroutine(ordersTabFragment, null));
                }
                return VoidResult.INSTANCE;
            }
            case 2: {
                // A new client is created on every call, built from the repository's context with
                // no API options and the default settings.
                return new LocationClient(((LocationRepositoryImpl) target).mContext, LocationClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
            }
            case 3: {
                return new CarouselPageChangeCallback((CarouselSliderViewPager) target);
            }
            default: {
                ((HelpMapDelegate) target).onHelpClick.invoke();
                return VoidResult.INSTANCE;
            }
        }
    }
}
