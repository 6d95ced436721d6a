package app.factory2;

import navigation.FragmentScreen;

/**
 * ScreenFactory whose delegate starts null and may be set or replaced after construction by any
 * caller.
 */
public final class MutableHolderFactory implements ScreenFactory {
    public FragmentScreen delegate;
    public MutableHolderFactory() {
        super();
    }
}
