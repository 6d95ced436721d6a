package app.navigation9;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.h_2;

import i2.k_2;

import java.util.LinkedList;

import app.factory2.EmptyFactory;
import app.factory2.FactoryBinding;
import app.factory2.HolderFactory;
import app.factory2.MutableHolderFactory;
import app.factory2.ReferenceFactory;
import app.messaging.PacketSink;

/**
 * Applies navigation commands to one fragment container and keeps screenKeys as a list that runs
 * parallel to the named back stack entries.
 */
public class AppNavigator implements PacketSink {
    public final k_2 activity;
    public final int containerId;
    public final h_2 fragmentManager;
    public LinkedList<String> screenKeys;

    /**
     * Empty hook that runs before the fragment is placed, so subclasses can adjust each
     * transaction.
     */
    public void configureTransaction(FactoryBinding factoryBinding, a_2 backStackRecord) {
    }

    public AppNavigator(k_2 activity, h_2 fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public final void dispatch(FactoryBinding[] commands) {
        h_2 fragmentManager = this.fragmentManager;
        fragmentManager.C();
        // Rebuilt on every dispatch, so the list always starts from the fragment manager's
        // entries.
        this.screenKeys = new LinkedList<>();
        int count = fragmentManager.H();
        // Copy the names of the current back stack entries into the local key list
        for (int index = 0; index < count; index++) {
            LinkedList<String> linkedList = this.screenKeys;
            h_2.j_2 entry;
            // At index d.size() the entry comes from h instead; if h is null, this throws.
            if (index == fragmentManager.d.size()) {
                entry = fragmentManager.h;
                if (entry == null) {
                    throw new IndexOutOfBoundsException();
                }
            } else {
                entry = fragmentManager.d.get(index);
            }
            linkedList.add(entry.getName());
        }
        // Commands run in array order, and each one sees screenKeys as the previous one left it.
        for (FactoryBinding factoryBinding : commands) {
            applyCommand(factoryBinding);
        }
    }

    /**
     * Commands of any other type are ignored.
     */
    public void applyCommand(FactoryBinding factoryBinding) {
        boolean isForward = factoryBinding instanceof MutableHolderFactory;
        int containerId = this.containerId;
        h_2 fragmentManager = this.fragmentManager;
        if (isForward) {
            MutableHolderFactory mutableHolderFactory = (MutableHolderFactory) factoryBinding;
            FragmentScreen screen = mutableHolderFactory.delegate;
            screen.getClass();
            Fragment fragment = screen.createFragment();
            // A screen that does not override createFragment returns null, which aborts the rest
            // of the batch.
            if (fragment == null) {
                throw new RuntimeException("Can't create a screen: " + screen.key);
            }
            fragmentManager.getClass();
            a_2 transaction = new a_2(fragmentManager);
            fragmentManager.D(containerId);
            configureTransaction(mutableHolderFactory, transaction);
            transaction.d(containerId, fragment);
            String key = screen.key;
            // This throws before screenKeys changes, so the key list is only extended once the
            // transaction is accepted.
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = key;
            transaction.f(false);
            this.screenKeys.add(key);
            return;
        }
        if (factoryBinding instanceof ReferenceFactory) {
            ReferenceFactory referenceFactory = (ReferenceFactory) factoryBinding;
            FragmentScreen screen = referenceFactory.delegate;
            screen.getClass();
            Fragment fragment = screen.createFragment();
            if (fragment == null) {
                throw new RuntimeException("Can't create a screen: " + screen.key);
            }
            // When entries exist, the top one is popped and replaced, so the key count stays the
            // same. When there are none, the fragment is placed without a name and no key is
            // recorded.
            if (this.screenKeys.size() > 0) {
                fragmentManager.x(fragmentManager.new p_2(null, -1, 0), false);
                this.screenKeys.removeLast();
                a_2 transaction = new a_2(fragmentManager);
                fragmentManager.D(containerId);
                configureTransaction(referenceFactory, transaction);
                transaction.d(containerId, fragment);
                String key = screen.key;
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = key;
                transaction.f(false);
                this.screenKeys.add(key);
                return;
            }
            fragmentManager.getClass();
            a_2 transaction = new a_2(fragmentManager);
            fragmentManager.D(containerId);
            configureTransaction(referenceFactory, transaction);
            transaction.d(containerId, fragment);
            transaction.f(false);
            return;
        }
        if (factoryBinding instanceof HolderFactory) {
            HolderFactory holderFactory = (HolderFactory) factoryBinding;
            FragmentScreen screen = holderFactory.delegate;
            if (screen == null) {
                fragmentManager.x(fragmentManager.new p_2(null, -1, 1), false);
                this.screenKeys.clear();
                return;
            }
            String key = screen.key;
            // For example, keys [A, B, C, D] with target B give index 1 and size 4, so two keys
            // are removed and [A, B] is left. With duplicate keys, the first one matches.
            int index = this.screenKeys.indexOf(key);
            int size = this.screenKeys.size();
            if (index != -1) {
                for (int i = 1; i < size - index; i++) {
                    this.screenKeys.removeLast();
                }
                fragmentManager.x(fragmentManager.new p_2(key, -1, 0), false);
                return;
            }
            FragmentScreen targetScreen = holderFactory.delegate;
            // An unknown key is handled the same way as a null screen, and all keys are cleared.
            fragmentManager.x(fragmentManager.new p_2(null, -1, 1), false);
            this.screenKeys.clear();
            return;
        }
        if (factoryBinding instanceof EmptyFactory) {
            // With no entries left, going back closes the activity.
            if (this.screenKeys.size() > 0) {
                fragmentManager.x(fragmentManager.new p_2(null, -1, 0), false);
                this.screenKeys.removeLast();
            } else {
                this.activity.finish();
            }
        }
    }
}
