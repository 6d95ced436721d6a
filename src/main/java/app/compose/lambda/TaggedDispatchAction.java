/*
 * Runs one of seven actions chosen by kind against the stored target, whose type must match that
 * kind. The actions are: a plain callback, a recipient action, events built from fragment.s()
 * dispatched through two view models, a cart click with EXPRESS delivery, or creating an object
 * from a component found in OwnerResolver.cache.
 */
package app.compose.lambda;

import addrecipient.AddRecipientBottomSheet;
import app.cart.ui3.ProductCartActions;
import app.cart3.DeliveryType2;
import app.di8.CartComponent;
import app.lifecycle.OwnerResolver;
import ralsavik.ComponentFilter;
import ralsavik.NotificationChoiceFragment;
import ralsavik.NotificationChoiceNavArgs;
import app.profile.mydata.MyDataFragment;
import app.profile.mydata.MyDataNavigation;
import app.profile.mydata.ProfileDataViewModel;
import app.recipient.RecipientActions;
import app.screen3.StoresEvent;
import app.screen3.StoresFragment;
import app.selectitem.SelectItemFragment;
import app.selectitem.SelectItemNavArgs;
import app.selectitem.SelectItemViewFilter;
import app.selectitem.di.SelectItemComponent;

public final class TaggedDispatchAction implements a8.a_2 {
    public final int kind;
    public final Object target;

    public TaggedDispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // A kind paired with a different target type throws ClassCastException; any kind outside 0
        // to 5, negative ones included, falls to the default branch.
        switch (kind) {
            case 0: {
                ((a8.a_2) target).invoke();
                return N7.p_2.a;
            }
            case 1: {
                AddRecipientBottomSheet.Companion companion = AddRecipientBottomSheet.Companion;
                ((RecipientActions) target).action.perform();
                return N7.p_2.a;
            }
            case 2: {
                MyDataFragment.Companion companion = MyDataFragment.Companion;
                // The event carries the result of the fragment's s() and goes to the view model
                // read from its feature field.
                MyDataFragment fragment = (MyDataFragment) target;
                ((ProfileDataViewModel) fragment.feature.getValue()).dispatch(
                        new MyDataNavigation.OpenBonusesGainingInfo(fragment.s()));
                return N7.p_2.a;
            }
            case 3: {
                StoresFragment.Companion companion = StoresFragment.Companion;
                StoresFragment fragment = (StoresFragment) target;
                fragment.getViewModel().dispatch(new StoresEvent.OpenInfo(fragment.s()));
                return N7.p_2.a;
            }
            // Cases 4 and default return the object created by the looked-up component instead of
            // N7.p_2.a; the component is found by passing a new filter object to
            // OwnerResolver.cache.get and then cast.
            case 4:
                return ((SelectItemComponent) OwnerResolver.cache.get(new SelectItemViewFilter()))
                        .getScreenComponent()
                        .selectItem((SelectItemNavArgs) ((SelectItemFragment) target).navArgs.getValue());
            case 5: {
                ((ProductCartActions) target).onCartClick
                        .invoke(DeliveryType2.EXPRESS);
                return N7.p_2.a;
            }
            default: {
                NotificationChoiceFragment.Companion companion = NotificationChoiceFragment.Companion;
                return ((CartComponent) OwnerResolver.cache.get(new ComponentFilter()))
                        .getPaymentFactory()
                        .create((NotificationChoiceNavArgs) ((NotificationChoiceFragment) target).getNavArgs());
            }
        }
    }
}
