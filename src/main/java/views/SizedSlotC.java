/*
 * Slot subtype with a type parameter that passes its size straight to Slot.
 */
package views;

import slots.Slot;

public final class SizedSlotC<T> extends Slot {
    public SizedSlotC(int size) {
        super(size);
    }
}
