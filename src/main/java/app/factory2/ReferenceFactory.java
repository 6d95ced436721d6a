/*
 * FactoryBinding that keeps one FragmentScreen, set in the constructor and never reassigned.
 */
package app.factory2;

import app.navigation9.FragmentScreen;

public final class ReferenceFactory implements FactoryBinding {
    public final FragmentScreen delegate;
    public ReferenceFactory(FragmentScreen delegate) {
        super();
        this.delegate = delegate;
    }
}
