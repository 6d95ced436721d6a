/*
 * Runs one of four fragment bodies chosen by classId. Ids 0 and 2 trigger actions and return Unit:
 * 0 sends the top bar's secondary action to its view model, and 2 calls onContinue on an
 * AutoOrderBlockerFragment. Id 1 and every other id instead return a newly created object. That
 * object comes from a component looked up in OwnerResolver.cache and is fed the fragment's
 * navigation arguments or checkout state, so callers must treat the return value according to the
 * id.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import addtocart.AddToCartDialogFragment;
import addtocart.AddToCartDialogFragment.AddToCartComponentFilter;

import app.dependencies.ActionHandler;

import app.nav.args.AddToCartNavArgs;

import app.lifecycle.OwnerResolver;

import app.di8.CartComponent;

import app.calendar.CheckoutState;
import app.calendar.DeliveryPeriodBottomSheet;
import app.calendar.DeliveryPeriodBottomSheet.ComponentFilter;

import cart.autoorder.blocker.AutoOrderBlockerFragment;

/**
 * Shared fragment lambda; {@code classId} selects which body this instance runs.
 */
public final class FragmentActionLambda implements Function0 {
    public final Fragment fragment;
    public final int classId;

    public FragmentActionLambda(int classId, Fragment fragment) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                BaseTopBarFragment topBarFragment = (BaseTopBarFragment) this.fragment;
                ((TopBarViewModel) topBarFragment.getViewModel()).handleAction(topBarFragment.getSecondaryAction());
                return Unit.INSTANCE;
            case 1:
                // The component is looked up on every invoke with a new AddToCartComponentFilter.
                // fragment must be an AddToCartDialogFragment, or the cast fails.
                return ((ActionHandler) OwnerResolver.cache.getComponent(new AddToCartComponentFilter())).getViewState().create((AddToCartNavArgs) ((AddToCartDialogFragment) this.fragment).argumentsLazy.getValue());
            case 2:
                AutoOrderBlockerFragment.Companion companion = AutoOrderBlockerFragment.companion;
                ((AutoOrderBlockerFragment) this.fragment).onContinue();
                return Unit.INSTANCE;
            default:
                DeliveryPeriodBottomSheet.Companion companion2 = DeliveryPeriodBottomSheet.companion;
                return ((CartComponent) OwnerResolver.cache.getComponent(new ComponentFilter())).getCheckoutFactory().create((CheckoutState) ((DeliveryPeriodBottomSheet) this.fragment).getCheckoutState());
        }
    }
}
