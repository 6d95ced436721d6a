/*
 * Gives each thread its own SimpleDateFormat with pattern HH:mm:ss.SSS in the default locale,
 * created on that thread's first get(), because SimpleDateFormat instances are not thread-safe.
 */
package app.logging;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatThreadLocal<T> extends ThreadLocal<T> {
    public final Factory<T> factory;

    public interface Factory<T> {
    }

    public DateFormatThreadLocal(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public final T initialValue() {
        this.factory.getClass();

        return (T) new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    }
}
