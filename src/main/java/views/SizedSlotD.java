/*
 * Slot subtype with a type parameter that passes its size straight to Slot.
 */
package views;

import slots.Slot;

public final class SizedSlotD<T> extends Slot {
    public SizedSlotD(int size) {
        super(size);
    }
}
