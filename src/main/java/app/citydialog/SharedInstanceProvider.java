package app.citydialog;

import z7.b_2;

/**
 * Provider that builds a new dialog launcher on each get call; only the holder instance is shared.
 */
public final class SharedInstanceProvider implements b_2 {

    public static final class SingletonHolder {

        public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();
    }

    @Override
    public Object get() {
        return new DraviFenDialogLauncher();
    }
}
