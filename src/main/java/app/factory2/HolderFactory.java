/*
 * FactoryBinding that keeps a single FragmentScreen, passed in once and final afterwards.
 */
package app.factory2;

import app.navigation9.FragmentScreen;

public final class HolderFactory implements FactoryBinding {
    public final FragmentScreen delegate;
    public HolderFactory(FragmentScreen delegate) {
        super();
        this.delegate = delegate;
    }
}
