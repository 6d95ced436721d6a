/*
 * A no-argument callback whose mode, fixed at construction, picks one of five jobs on the target
 * object, which is cast to the type that mode expects. Modes 0, 2, 3 and the default return p_2.a,
 * while mode 1 returns whatever the navigation factory creates.
 */
package app.tooltip;

import N7.p_2;

import a8.l_2;

import addrecipient.AddRecipientNavArgs;

import app.di.module.AppDependencies;
import app.feature.deleterecipient.DeleteRecipientSheet;
import app.feature.deleterecipient.RecipientComponentFilter;
import app.lifecycle.OwnerResolver;
import app.screen.events.ScreenEvent;

import orderform2.CheckoutAction;
import orderform2.OrderFormFragment;

import ru.teldevex.petshop.core_ui.input_views.PhoneInputView;

public final class ActionInvoker implements a8.a_2 {
    public final int mode;
    public final Object target;

    public ActionInvoker(final int selector, final Object receiver) {
        this.mode = selector;
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ItemPagerView viewPager = (ItemPagerView) target;
                // The index drops by one before updateContent runs, so the redraw reads the new
                // value; for example, 3 becomes 2.
                int current = viewPager.currentIndex;
                viewPager.currentIndex = current - 1;
                viewPager.updateContent();
                return p_2.a;
            }
            case 1: {
                DeleteRecipientSheet.Companion sheetFactory = DeleteRecipientSheet.companion;
                OwnerResolver resolver = OwnerResolver.cache;
                RecipientComponentFilter filter = new RecipientComponentFilter();
                // Dependencies are looked up through the shared resolver with a new filter on
                // every call, and the result is cast to AppDependencies.
                Object dependencies = resolver.resolve(filter);
                AppDependencies appDeps = (AppDependencies) dependencies;
                DeleteRecipientSheet captured = (DeleteRecipientSheet) target;
                return appDeps.getNavigation().create((AddRecipientNavArgs) captured.i0());
            }
            case 2: {
                l_2 callback = (l_2) target;
                // Sends the held callback a name-change event carrying an empty name.
                ScreenEvent.OnNameChange payload = new ScreenEvent.OnNameChange("");
                callback.invoke(payload);
                return p_2.a;
            }
            case 3: {
                OrderFormFragment.Companion companion = OrderFormFragment.companion;
                OrderFormFragment fragment = (OrderFormFragment) target;
                // The fragment's payment type is read when the callback runs, so the view model
                // gets the value current at that moment.
                fragment.getViewModel().onAction(new CheckoutAction.ChangePaymentTypeClick(fragment.getPaymentType()));
                return p_2.a;
            }
            default: {
                int mask = PhoneInputView.DEFAULT_STYLE;
                PhoneInputView phoneInput = (PhoneInputView) target;
                // The prefix is reset first, and then the focus state is refreshed with the view's
                // current focus passed in.
                phoneInput.resetPrefix();
                phoneInput.updateFocusState(phoneInput.hasFocus());
                return p_2.a;
            }
        }
    }

}
