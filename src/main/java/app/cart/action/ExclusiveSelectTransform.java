/*
 * Turns a cart product into a copy whose engraving lines are rebuilt so that the line at the
 * stored index gets a different copy call from every other line. A product with no engraving comes
 * back with a null engraving. This code only builds new objects and never writes into the product
 * or engraving it receives.
 */
package app.cart.action;

import java.util.ArrayList;
import java.util.List;

import app.cart6.CartListItem;
import app.cart6.Engraving;
import app.cart6.EngravingLine;

import kotlin.jvm.functions.Function1;

import util.CollectionUtils;
import util.IndexChecks;

public final class ExclusiveSelectTransform implements Function1 {
    public final int index;

    public ExclusiveSelectTransform(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EngravingLine copy;
        CartListItem.Product product = (CartListItem.Product) obj;
        Engraving engraving = product.engraving;
        ArrayList arrayList = null;
        if (engraving != null) {
            Iterable iterable = (Iterable) engraving.lines;
            // The result list is presized from the source size and gets exactly one entry per
            // source line, in the same order.
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
            int i = 0;
            for (Object obj2 : iterable) {
                int i2 = i + 1;
                // The counter goes negative only after more than Integer.MAX_VALUE elements, and
                // then the loop throws rather than compare a wrapped index.
                if (i < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                EngravingLine engravingLine = (EngravingLine) obj2;
                int i3 = this.index;
                if (i == i3) {
                    copy = EngravingLine.copy(engravingLine, null, false, true, false, false, 103);
                } else {
                    copy = EngravingLine.copy(engravingLine, null, false, true, false, false, 111);
                }
                arrayList2.add(copy);
                i = i2;
            }
            arrayList = arrayList2;
        }
        List<EngravingLine> list = arrayList;
        // The rebuilt list replaces the engraving's lines through Engraving.copy, and that
        // engraving goes into a copy of the product.
        return CartListItem.Product.copy(product, null, false, engraving != null ? Engraving.copy(engraving, list, false, 5) : null, false, false, 55);
    }
}
