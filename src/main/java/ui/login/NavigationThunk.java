/*
 * Reacts by kind: kinds 0 to 3 treat target as a one-argument callback and send it a fixed
 * singleton event, then return Unit. Any other kind treats target as a CartExceptionsFragment. It
 * resolves the cart component through OwnerResolver.cache and returns a promo view model built
 * from the fragment's lazy arguments. So the type that target must have depends on which side of 3
 * the kind falls.
 */
package ui.login;

import app.di8.CartComponent;

import app.cart.exceptions.CartExceptionsFragment;

import home.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.lifecycle.OwnerResolver;

import app.login4.LoginAction;

import navargs.CartExceptionsArgs;

import app.pickup2.PickupScreenEvent;

public final class NavigationThunk implements Function0 {

    public final int kind;
    public final Object target;

    public NavigationThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(LoginAction.RefreshClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(UiEvent.OnBonusesCardClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(PickupScreenEvent.OnCancelClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke(PickupScreenEvent.SaveOrderPickup.INSTANCE);
                return Unit.INSTANCE;
            default:
                CartExceptionsFragment.CartComponentFilter componentFilter = new CartExceptionsFragment.CartComponentFilter();
                // The component lookup happens before the cast, so a wrong target type fails only
                // after the cache has been queried.
                CartComponent cartComponent = (CartComponent) OwnerResolver.cache.resolve(componentFilter);
                CartExceptionsFragment cartExceptionsFragment = (CartExceptionsFragment) this.target;
                return cartComponent.getPromoFactory().create((CartExceptionsArgs) cartExceptionsFragment.arguments.getValue());
        }
    }
}
