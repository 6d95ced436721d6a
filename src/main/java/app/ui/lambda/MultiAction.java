/*
 * Zero-argument callback with three behaviours chosen by kind. It takes its two operands from the
 * fields named mString and mInt, casting them to whatever each branch needs. Kind 0 launches a
 * ScrollToNext job on a pager, kind 1 combines two packed offsets, and any other value forwards a
 * city selection to a selector view.
 */
package app.ui.lambda;

import app.async.AsyncScope;
import location.CitySelection;
import app.core.VoidResult;
import app.coroutines.CoroutineUtils;
import app.functions.Action0;
import app.functions.Action2;
import app.geometry.PackedOffset;
import app.geometry.PackedOffsetBox;
import app.location.google.ApiUtils;
import app.ui.pager.PagerState;
import app.ui.runtime.CartLazy;

import ru.teldevex.petshop.core_ui.top_bar.CitySelectorView;

public final class MultiAction implements Action0 {
    public final int kind;
    public final Object mInt;
    public final Object mString;

    /**
     * The argument order is first operand, kind, then second operand, which differs from the order
     * of the field declarations.
     */
    public MultiAction(Object mString, int kind, Object mInt) {
        this.kind = kind;
        this.mString = mString;
        this.mInt = mInt;
    }

    public final Object invoke() {
        Object first = this.mString;
        Object second = this.mInt;
        switch (this.kind) {
            case 0: {
                CoroutineUtils.launch((AsyncScope) first, null, null, new ScrollToNext((PagerState) second, null), 3);
                return VoidResult.INSTANCE;
            }
            case 1: {
                // Both lazy values are read on every call, so the returned box reflects their
                // current offsets. The two packed longs are merged by ApiUtils.combine into one
                // new box.
                PackedOffset offset = (PackedOffset) ((CartLazy) first).getValue();
                long packed = offset.packedValue;
                long combined = ApiUtils.combine(packed, ((PackedOffset) ((CartLazy) second).getValue()).packedValue);
                return new PackedOffsetBox(combined);
            }
            default: {
                CitySelectorView selectorView = (CitySelectorView) first;
                Action2 function2 = selectorView.citySelectionAction;
                // When the selector view has no selection action set, the city is not forwarded
                // and only VoidResult is returned.
                if (function2 != null) {
                    function2.invoke(((CitySelection) second).city, selectorView.selectorMode);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
