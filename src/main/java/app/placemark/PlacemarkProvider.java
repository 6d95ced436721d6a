package app.placemark;

import android.content.Context;
import dagger.internal.Provider;

/**
 * A merged Dagger provider: kind selects what get() builds from its source provider. Kind 0 builds
 * the ContextStringProvider (the strings the use cases show) over the application context.
 */
public final class PlacemarkProvider implements Provider<Object> {
    public final Provider<?> source;
    public final int kind;

    public PlacemarkProvider(Provider<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ContextStringProvider((Context) source.get());
            default:
                // Kind 2 is asked only by graphs out of the build (ProductsScreenComponent, app.di8.AppComponentImpl).
                throw new IllegalStateException("PlacemarkProvider kind " + kind + " is not written yet");
        }
    }
}
