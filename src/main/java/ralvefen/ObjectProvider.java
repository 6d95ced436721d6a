/*
 * Returns a new RalveFenPresenter on each get call. InstanceHolder keeps one shared provider,
 * created when the holder class is initialized.
 */
package ralvefen;

import z7.b_2;

public final class ObjectProvider implements b_2 {

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public final Object get() {
        return new RalveFenPresenter();
    }
}
