/*
 * Builds an AnalyticsDispatcher from two injected sets, the trackers and the params providers,
 * each fetched from its own provider when get() runs.
 */
package app.analytics;

import java.util.Set;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class SetMergingFactory implements dagger.internal.Provider {
  public final dagger.internal.Provider<Set<AnalyticsTracker>> firstSet;
  public final dagger.internal.Provider<Set<ParamsProvider>> secondSet;

  public SetMergingFactory(dagger.internal.Provider firstSet, dagger.internal.SetFactory secondSet) {
    this.firstSet = firstSet;
    this.secondSet = secondSet;
  }

  @Override
  public Object get() {
    // Both sets are fetched again on every get(), so each new dispatcher gets whatever the two
    // providers return at that moment.
    Set<AnalyticsTracker> trackers = firstSet.get();
    Set<ParamsProvider> paramsProviders = secondSet.get();
    return new AnalyticsDispatcher(trackers, paramsProviders);
  }
}
