package app.factory2;

import navigation.FragmentScreen;

/**
 * ScreenFactory that keeps the FragmentScreen it is given; the reference is final once
 * constructed.
 */
public final class ReferenceFactory implements ScreenFactory {
    public final FragmentScreen delegate;
    public ReferenceFactory(FragmentScreen delegate) {
        super();
        this.delegate = delegate;
    }
}
