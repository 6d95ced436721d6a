/*
 * Carries out one of five actions picked by kind on a single target, in the same form as
 * ActionThunk. Two branches build view models from components that OwnerResolver.cache resolves
 * through a filter class. The others return a packed size, or they change state and return Unit.
 */
package app.theme;

import androidx.compose.runtime.MutableState;

import bonusesdi.BonusesComponent;

import app.di8.CartComponent;

import cart.sheet.ChoiceBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lifecycle.OwnerResolver;

import app.nav.args.CheckoutPayload;

import orderform2.OrderFormViewModel;

import sizing.ApiUtils;

import units.SizeValue;

import jalletro.JalleTroFragment;
import jalletro.JalleTroNavArgs;

public final class DispatchThunk implements Function0 {

    /**
     * Picks the branch; kinds outside 0 to 3, negative ones included, take the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Dimensions dimensions = (Dimensions) obj;
                // Width is thirty percent of the screen width and height comes straight from
                // heightDp; a 400 dp screen with heightDp 200 packs to 120 by 200.
                long packed = ApiUtils.pack(dimensions.configuration.screenWidthDp * 0.3f, dimensions.heightDp);
                return new SizeValue(packed);
            case 1:
                MutableState state = (MutableState) obj;
                // Flips the stored Boolean; the state must hold a non-null Boolean, since unboxing
                // null throws.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                ((OrderFormViewModel) obj).selectDeliveryType(null);
                return Unit.INSTANCE;
            case 3:
                ChoiceBottomSheet.Companion companion = ChoiceBottomSheet.Companion;
                ChoiceBottomSheet.ComponentFilter2 componentFilter2 = new ChoiceBottomSheet.ComponentFilter2();
                // Cart component lookup through the filter comes first; the sheet's args then go
                // as a CheckoutPayload into the cart view model factory.
                CartComponent component = (CartComponent) OwnerResolver.cache.resolve(componentFilter2);
                ChoiceBottomSheet choiceBottomSheet = (ChoiceBottomSheet) obj;
                return component.getCartViewModelFactory().create((CheckoutPayload) choiceBottomSheet.getArgs());
            default:
                JalleTroFragment.Companion bonusesCompanion = JalleTroFragment.Companion;
                JalleTroFragment.ComponentFilter componentFilter = new JalleTroFragment.ComponentFilter();
                BonusesComponent bonusesComponent = (BonusesComponent) OwnerResolver.cache.resolve(componentFilter);
                JalleTroFragment jalleTroFragment = (JalleTroFragment) obj;
                return bonusesComponent.viewModelFactory().create((JalleTroNavArgs) jalleTroFragment.getArgs());
        }
    }
}
