/*
 * Turns a cart product into a copy with rebuilt engraving lines, taking one of two paths chosen by
 * the toggled flag. When the flag is set, only the line at the stored index is replaced and every
 * other line object is reused as it is. When it is clear, every line is replaced, and the indexed
 * line gets a different copy call from the rest. In both paths a product without an engraving
 * comes back with a null engraving, and the product itself is copied.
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

public final class ToggleItemSelectTransform implements Function1 {
    public final boolean toggled;
    public final int index;

    /**
     * The arguments come in the order index then flag, so callers must not swap them.
     */
    public ToggleItemSelectTransform(int i, boolean z) {
        this.toggled = z;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CartListItem.Product product = (CartListItem.Product) obj;
        boolean z = this.toggled;
        int i = this.index;
        // Toggled path: only one element changes, and every other element of the new list is the
        // same object as in the source.
        if (z) {
            Engraving engraving = product.engraving;
            ArrayList arrayList = null;
            if (engraving != null) {
                Iterable iterable = (Iterable) engraving.lines;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
                int i2 = 0;
                for (Object obj2 : iterable) {
                    int i3 = i2 + 1;
                    // A negative counter means the iteration went past Integer.MAX_VALUE elements,
                    // so the loop throws instead of matching a wrapped index.
                    if (i2 < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    EngravingLine engravingLine = (EngravingLine) obj2;
                    if (i2 == i) {
                        engravingLine = EngravingLine.copy(engravingLine, null, false, false, true, false, 95);
                    }
                    arrayList2.add(engravingLine);
                    i2 = i3;
                }
                arrayList = arrayList2;
            }
            List<EngravingLine> list = arrayList;
            return CartListItem.Product.copy(product, null, false, engraving != null ? Engraving.copy(engraving, list, false, 5) : null, false, false, 55);
        }
        Engraving engraving2 = product.engraving;
        ArrayList arrayList3 = null;
        if (engraving2 != null) {
            // Untoggled path: the loop rebuilds the list again from the product's current lines,
            // apart from the toggled branch above.
            Iterable iterable2 = (Iterable) engraving2.lines;
            ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2));
            int i4 = 0;
            for (Object obj3 : iterable2) {
                int i5 = i4 + 1;
                if (i4 < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                EngravingLine engravingLine2 = (EngravingLine) obj3;
                // Here every line is copied, so no source line object reaches the new list. The
                // matching line is copied with true as the second argument and the others with
                // false, and the two calls also differ in their last argument.
                arrayList4.add(i4 == i ? EngravingLine.copy(engravingLine2, null, true, false, false, false, 103) : EngravingLine.copy(engravingLine2, null, false, false, false, false, 111));
                i4 = i5;
            }
            arrayList3 = arrayList4;
        }
        List<EngravingLine> list2 = arrayList3;
        // The product copy here uses the same call shape as the toggled path, so the two paths
        // differ only in how the lines are built.
        return CartListItem.Product.copy(product, null, false, engraving2 != null ? Engraving.copy(engraving2, list2, false, 5) : null, false, false, 55);
    }
}
