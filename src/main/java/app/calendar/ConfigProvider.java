/*
 * Supplies a new Config on every get() call; InstanceHolder keeps one shared ConfigProvider.
 */
package app.calendar;

public final class ConfigProvider implements z7.b_2 {
    @Override
    public final Object get() {
        return new Config();
    }

    public static final class InstanceHolder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
