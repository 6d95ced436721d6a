package purchase;

import android.content.Context;
import app.placemark.PlacemarkManager;
import dagger.internal.Provider;

/**
 * A merged Dagger provider: kind selects what get() builds from its source provider. Kind 2 (the
 * payment type sheet's component) builds a PlacemarkManager over the application context, the one
 * the orders repository saves placemarks with.
 */
public final class PurchaseProvider implements Provider<Object> {
    public final Provider<?> source;
    public final int kind;

    public PurchaseProvider(Provider<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new PlacemarkManager((Context) source.get());
            default:
                // Kind 0 (over the purchase repository) is asked only by graphs not in the build yet.
                throw new IllegalStateException("PurchaseProvider kind " + kind + " is not written yet");
        }
    }
}
