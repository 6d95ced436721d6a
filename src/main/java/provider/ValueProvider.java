package provider;

/**
 * The provider type the payment type sheet's component (app.di.component2.ComponentProvider) gives
 * its nested providers: a Dagger provider whose get() reads one value from the shop dependencies.
 */
public interface ValueProvider<T> extends dagger.internal.Provider<T> {
}
