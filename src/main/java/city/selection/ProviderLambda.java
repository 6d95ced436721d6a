/*
 * Runs one of six no-argument bodies chosen by classId, each casting target to the type its branch
 * needs. Ids 0, 3 and 4 act on city selection, code confirmation and delivery schedule screens and
 * return Unit. Ids 1 and 2 and the default return a value: a private placemarks directory, an
 * object created by a layout for a deeplink dialog, or a Boolean read from target.
 */
package city.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import Y.m0_2;

import feature.contract.ScreenHost;

import app.lifecycle.OwnerResolver;

import app.placemark.PlacemarkManager;

import app.deeplink.DeeplinkDialog;
import app.deeplink.DeeplinkDialog.ComponentFilter;

import app.navigation.DeeplinkArgs;

import app.deliveryschedule.DeliveryScheduleBottomSheet;

import app.cart9.EngravingFieldsKt;

import codeconfirmation.CodeConfirmationEffect;
import codeconfirmation.CodeConfirmationViewModel;

/**
 * Shared no-argument lambda; {@code classId} selects which body this instance runs.
 */
public final class ProviderLambda implements Function0 {
    public final int classId;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                CitySelectionBottomSheet.Companion companion = CitySelectionBottomSheet.companion;
                CitySelectionBottomSheet citySelectionBottomSheet = (CitySelectionBottomSheet) this.target;
                // selectionData is cleared before SelectCity(null) reaches the view model, so any
                // handling that runs synchronously already sees it as null.
                citySelectionBottomSheet.selectionData = null;
                citySelectionBottomSheet.getViewModel().handleAction(new CitySelectionAction.SelectCity(null));
                return Unit.INSTANCE;
            case 1:
                // Context.getDir creates the directory if it does not exist. Mode 0 is
                // MODE_PRIVATE.
                return ((PlacemarkManager) this.target).context.getDir("placemarks", 0);
            case 2:
                return ((ScreenHost) OwnerResolver.cache.getComponent(new ComponentFilter())).createLayout().create((DeeplinkArgs) ((DeeplinkDialog) this.target).argumentsLazy.getValue());
            case 3:
                ((CodeConfirmationViewModel) this.target).effects.send(CodeConfirmationEffect.Initial.instance);
                return Unit.INSTANCE;
            case 4:
                DeliveryScheduleBottomSheet.Companion companion2 = DeliveryScheduleBottomSheet.companion;
                ((DeliveryScheduleBottomSheet) this.target).confirm();
                return Unit.INSTANCE;
            default:
                int stable = EngravingFieldsKt.$stable;
                Boolean value = (Boolean) ((m0_2) this.target).getValue();
                // Unboxing makes a null value throw NullPointerException here rather than be
                // returned.
                value.booleanValue();
                return value;
        }
    }

    public ProviderLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }
}
