/*
 * Holds an atomically replaceable array of slots, starting from a shared empty array, on top of a
 * base subscriber constructed with 2.
 */
package app.ui.util2;

import app.ui.base.BaseSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscriberSet<T> extends BaseSubscriber {

    /**
     * Shared by every new instance as its starting array, so an empty set costs no allocation of
     * its own.
     */
    public static final Slot[] EMPTY_SLOTS = new Slot[0];

    public final AtomicReference<Slot<T>[]> slots = new AtomicReference<>(SubscriberSet.EMPTY_SLOTS);

    public SubscriberSet() {
        super(2);
    }

    public static final class Slot<T> extends AtomicBoolean {
        // Throws a NullPointerException when the slot is not set.
        public final void release() {
            if (!get()) {
                throw null;
            }
        }
    }
}
