/*
 * FactoryBinding whose public FragmentScreen field starts null and can be reassigned.
 */
package app.factory2;

import app.navigation9.FragmentScreen;

public final class MutableHolderFactory implements FactoryBinding {
    public FragmentScreen delegate;
    public MutableHolderFactory() {
        super();
    }
}
