/*
 * Base for navigable screens: key is the subclass's canonical class name, and createFragment
 * returns null unless it is overridden.
 */
package app.navigation9;

import androidx.fragment.app.Fragment;

public abstract class FragmentScreen {
    public final String key;

    public Fragment createFragment() {
        return null;
    }

    public FragmentScreen() {
        String canonicalName = getClass().getCanonicalName();
        this.key = canonicalName;
    }
}
