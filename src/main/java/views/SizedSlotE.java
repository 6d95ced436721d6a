/*
 * Slot subtype with a type parameter that passes its size straight to Slot.
 */
package views;

import slots.Slot;

public final class SizedSlotE<T> extends Slot {
    public SizedSlotE(int size) {
        super(size);
    }
}
