/*
 * Slot subtype with a type parameter that passes its size straight to Slot.
 */
package views;

import slots.Slot;

public final class SizedSlotB<T> extends Slot {
    public SizedSlotB(int size) {
        super(size);
    }
}
