/*
 * Supplies a dependency on demand, chosen by kind: each branch looks up a component in
 * OwnerResolver.cache with its own filter and returns one member of it. Kind 0 gives
 * AppComponent.resourceProvider(), 1 gives AutoOrderComponent.getScheduleState(), 2 gives
 * MoreComponent2.getMoreNavigator(), and any other value gives CartComponent.getCartRepository().
 */
package app.more;

import a8.a_2;

import app.di3.AppComponent;

import app.lifecycle.OwnerResolver;

import app.more2.MoreComponent2;

import app.di7.AutoOrderComponent;

import app.di8.CartComponent;

import app.transport.TransportCompanyFragment;

import ralvefen.RalveFenBottomSheet;

import ru.midabex.app.feature_more.screen.MoreFragment.ComponentFilter2;

public final class MoreScreenProvider implements a_2 {

    public final int kind;

    public MoreScreenProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // A new filter is built and the lookup repeats on every call, so nothing is cached here;
        // if find returns a different component type, the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                return ((AppComponent) OwnerResolver.cache.find(new ComponentOwner.AppComponentFilter()))
                    .resourceProvider();
            }
            case 1: {
                TransportCompanyFragment.Companion companion = TransportCompanyFragment.Companion;
                return ((AutoOrderComponent) OwnerResolver.cache.find(new TransportCompanyFragment.AutoOrderComponentFilter()))
                    .getScheduleState();
            }
            case 2: {
                return ((MoreComponent2) OwnerResolver.cache.find(new ComponentFilter2()))
                    .getMoreNavigator();
            } default: {
                RalveFenBottomSheet.Companion companion = RalveFenBottomSheet.Companion;
                return ((CartComponent) OwnerResolver.cache.find(new RalveFenBottomSheet.ComponentClassFilterAlt()))
                    .getCartRepository();
            }
        }
    }
}
