/*
 * Slot subtype with a type parameter that passes its size straight to Slot.
 */
package views;

import slots.Slot;

public final class SizedSlotA<T> extends Slot {
    public SizedSlotA(int size) {
        super(size);
    }
}
