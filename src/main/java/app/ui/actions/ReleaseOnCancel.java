/*
 * Responds to a three-argument callback by recording the waiter's owner as the mutex owner and
 * then unlocking with that owner. None of the three arguments affects the outcome.
 */
package app.ui.actions;

import N7.p_2;

import a8.q_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReleaseOnCancel implements q_2 {
    public final OwnedMutex mutex;
    public final OwnedMutex.Waiter waiter;

    public ReleaseOnCancel(OwnedMutex mutex, OwnedMutex.Waiter waiter) {
        this.mutex = mutex;
        this.waiter = waiter;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // These casts only check types: a wrong type throws ClassCastException, while null passes
        // through.
        Throwable th = (Throwable) obj;
        p_2 unit = (p_2) obj2;
        R7.h_2 context = (R7.h_2) obj3;
        // The updater's set writes the mutex's owner field unconditionally, without a compare, so
        // any previous owner is overwritten.
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = OwnedMutex.ownerUpdater;
        OwnedMutex.Waiter waiter = this.waiter;
        Object owner = waiter.owner;
        OwnedMutex mutex = this.mutex;
        // Hand the lock over to the waiter's owner, then unlock it
        atomicReferenceFieldUpdater.set(mutex, owner);
        mutex.unlock(waiter.owner);
        return p_2.a;
    }
}
