package app.citydialog;

import z7.b_2;

/**
 * Provider whose get call returns the dialog launcher object; the holder instance is shared too.
 */
public final class SharedInstanceProvider implements b_2 {

    public static final class SingletonHolder {

        public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();
    }

    @Override
    public Object get() {
        return DraviFenDialogLauncher.INSTANCE;
    }
}
