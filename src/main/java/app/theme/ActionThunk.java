/*
 * Runs one of seven small actions chosen by an integer kind, on a single target object whose type
 * must fit that kind. The two constructor arguments are the whole state, so the same instance does
 * the same thing each time it is invoked. Some branches return a computed value: a packed size, or
 * a view model built from a component that OwnerResolver.cache finds through a filter. The others
 * fire a side effect and return Unit.
 */
package app.theme;

import addrecipient.AddRecipientBottomSheet;
import addrecipient.FormEvent;

import app.callcenter2.CallCenterFragment;

import di3.ComponentProvider;

import app.callcenter.CallCityArgs;

import graphics.ColorMatrix2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lifecycle.OwnerResolver;

import app.parcel2.ParcelableInt;

import purchase.PurchaseComponent;

import ru.midabex.app.feature_purchase.screen.PurchaseConfirmFragment;

import sizing.ApiUtils;

import units.SizeValue;

import jalletro.JalleTroFragment;

public final class ActionThunk implements Function0 {

    /**
     * Selects the switch branch in invoke; it must agree with the runtime type of target, or the
     * cast there throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Dimensions dimensions = (Dimensions) obj;
                // The size is ten percent of the screen width, used for both axes; a 360 dp wide
                // screen gives 36f, packed as 36 by 36.
                float size = dimensions.configuration.screenWidthDp * 0.1f;
                long packed = ApiUtils.pack(size, size);
                return new SizeValue(packed);
            case 1:
                AddRecipientBottomSheet.Companion companion = AddRecipientBottomSheet.Companion;
                ((AddRecipientBottomSheet) obj).viewModel().onEvent(FormEvent.SubmitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                PurchaseConfirmFragment purchaseConfirmFragment = (PurchaseConfirmFragment) obj;
                PurchaseConfirmFragment.PurchaseComponentFilter componentFilter = new PurchaseConfirmFragment.PurchaseComponentFilter();
                // The filter finds the purchase component; the fragment's lazily held args then
                // feed the factory, so the args are read only when this branch runs.
                PurchaseComponent purchaseComponent = (PurchaseComponent) OwnerResolver.cache.resolve(componentFilter);
                return purchaseComponent.viewModelFactory().create((ParcelableInt) purchaseConfirmFragment.args.getValue());
            case 3:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 4:
                CallCenterFragment callCenterFragment = (CallCenterFragment) obj;
                CallCenterFragment.ComponentFilter componentFilter2 = new CallCenterFragment.ComponentFilter();
                // Works like the purchase branch: the component comes from the shared cache, and
                // the fragment's lazy arguments go into the router's create call.
                ComponentProvider componentProvider = (ComponentProvider) OwnerResolver.cache.resolve(componentFilter2);
                return componentProvider.getRouter().create((CallCityArgs) callCenterFragment.argumentsLazy.getValue());
            case 5:
                // Resets the float array in place through ColorMatrix2; the array itself is not
                // returned.
                ColorMatrix2.reset((float[]) obj);
                return Unit.INSTANCE;
            // Negative kinds also fall through to this branch.
            default:
                // Any kind above 5 lands here and expects a JalleTroFragment.
                JalleTroFragment.Companion bonusesCompanion = JalleTroFragment.Companion;
                ((JalleTroFragment) obj).close();
                return Unit.INSTANCE;
        }
    }
}
