/*
 * Applies navigation commands to the fragments in one container, keeping screenKeys in step with
 * the FragmentManager's back stack names. dispatch rebuilds screenKeys from the back stack, then
 * runs each command in array order. The command's runtime type picks the action:
 * MutableHolderFactory pushes, ReferenceFactory replaces the top, HolderFactory pops back to a key
 * or the root, and EmptyFactory pops one entry or finishes the activity.
 */
package app.navigation9;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import app.factory2.EmptyFactory;
import app.factory2.FactoryBinding;
import app.factory2.HolderFactory;
import app.factory2.MutableHolderFactory;
import app.factory2.ReferenceFactory;
import app.messaging.PacketSink;

public class AppNavigator implements PacketSink {
    public final FragmentActivity activity;
    public final int containerId;
    public final FragmentManager fragmentManager;
    /**
     * Null until the first dispatch, so hideKeyboardAndExecute must not run before it; for screens
     * added here each entry is that screen's FragmentScreen.key.
     */
    public LinkedList<String> screenKeys;

    /**
     * Does nothing here; it runs on each new transaction just before replace, so a subclass can
     * override it to adjust that transaction.
     */
    public void prepareTransaction(FactoryBinding factoryBinding, FragmentTransaction backStackRecord) {
    }

    public AppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public final void dispatch(FactoryBinding[] commands) {
        FragmentManager fragmentManager = this.fragmentManager;
        // Flushing first makes the count and names read below match what the manager actually
        // holds.
        fragmentManager.executePendingTransactions();
        this.screenKeys = new LinkedList<>();
        int count = fragmentManager.getBackStackEntryCount();
        // Copy the names of the current back stack entries into the local key list
        for (int index = 0; index < count; index++) {
            LinkedList<String> linkedList = this.screenKeys;
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(index);
            linkedList.add(entry.getName());
        }
        for (FactoryBinding factoryBinding : commands) {
            hideKeyboardAndExecute(factoryBinding);
        }
    }

    public void hideKeyboardAndExecute(FactoryBinding factoryBinding) {
        boolean isForward = factoryBinding instanceof MutableHolderFactory;
        int containerId = this.containerId;
        FragmentManager fragmentManager = this.fragmentManager;
        // Push: the fragment goes onto the back stack under the screen's key, and that key is
        // appended to screenKeys.
        if (isForward) {
            MutableHolderFactory mutableHolderFactory = (MutableHolderFactory) factoryBinding;
            FragmentScreen screen = mutableHolderFactory.delegate;
            screen.getClass();
            Fragment fragment = screen.createFragment();
            // createFragment returns null unless the FragmentScreen subclass overrides it; the
            // exception leaves dispatch, so later commands in the batch do not run.
            if (fragment == null) {
                throw new RuntimeException("Can't create a screen: " + screen.key);
            }
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragmentManager.findFragmentById(containerId);
            prepareTransaction(mutableHolderFactory, transaction);
            transaction.replace(containerId, fragment);
            String key = screen.key;
            transaction.addToBackStack(key);
            transaction.commit();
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
            // Replace on a non-empty stack pops the top and pushes the new screen, so [A, B]
            // replaced with C becomes [A, C]; the pop is queued ahead of the commit.
            if (this.screenKeys.size() > 0) {
                fragmentManager.popBackStack();
                this.screenKeys.removeLast();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.findFragmentById(containerId);
                prepareTransaction(referenceFactory, transaction);
                transaction.replace(containerId, fragment);
                String key = screen.key;
                transaction.addToBackStack(key);
                transaction.commit();
                this.screenKeys.add(key);
                return;
            }
            // On an empty stack the fragment only replaces the container content, with no back
            // stack entry, so screenKeys stays empty.
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragmentManager.findFragmentById(containerId);
            prepareTransaction(referenceFactory, transaction);
            transaction.replace(containerId, fragment);
            transaction.commit();
            return;
        }
        if (factoryBinding instanceof HolderFactory) {
            HolderFactory holderFactory = (HolderFactory) factoryBinding;
            FragmentScreen screen = holderFactory.delegate;
            // A null screen means back to the root: every entry is popped and the list is cleared.
            if (screen == null) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                this.screenKeys.clear();
                return;
            }
            String key = screen.key;
            int index = this.screenKeys.indexOf(key);
            int size = this.screenKeys.size();
            if (index != -1) {
                // Keeps the match as the last name; for example, [A, B, C, D] with target B gives
                // index 1 and size 4, so the loop removes two names and leaves [A, B].
                for (int i = 1; i < size - index; i++) {
                    this.screenKeys.removeLast();
                }
                // Flag 0 pops the entries above the named one but keeps that entry.
                fragmentManager.popBackStack(key, 0);
                return;
            }
            FragmentScreen targetScreen = holderFactory.delegate;
            // A key that is not on the stack falls back to clearing the whole stack, as for a null
            // screen.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            this.screenKeys.clear();
            return;
        }
        // Back: pop one entry, or finish the activity when none is left; a command of any other
        // type matches no branch and does nothing.
        if (factoryBinding instanceof EmptyFactory) {
            if (this.screenKeys.size() > 0) {
                fragmentManager.popBackStack();
                this.screenKeys.removeLast();
            } else {
                this.activity.finish();
            }
        }
    }
}
