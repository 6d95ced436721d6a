package purchase;

import android.content.Context;
import app.bank.PurchaseRepository;
import app.placemark.PlacemarkManager;
import dagger.internal.Provider;

/**
 * A merged Dagger provider: kind selects what get() builds from its source provider. Kind 2 (the
 * payment type sheet's component) builds a PlacemarkManager over the application context, the one
 * the orders repository saves placemarks with; kind 0 (the purchase result screen's component) a
 * RegisterPurchaseUseCase over the purchase repository.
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
            case 0:
                return new RegisterPurchaseUseCase((PurchaseRepository) source.get());
            case 2:
                return new PlacemarkManager((Context) source.get());
            default:
                // No graph builds another kind.
                throw new IllegalStateException("PurchaseProvider kind " + kind + " is not written yet");
        }
    }
}
