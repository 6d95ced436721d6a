package app.analytics;

import java.util.Set;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class SetMergingFactory implements z7.b_2 {
  public final z7.b_2<Set<AnalyticsTracker>> firstSet;
  public final z7.b_2<Set<ParamsProvider>> secondSet;

  public SetMergingFactory(z7.b_2 firstSet, z7.c_2 secondSet) {
    this.firstSet = firstSet;
    this.secondSet = secondSet;
  }

  @Override
  public Object get() {
    // The trackers set is fetched before the params providers set.
    Set<AnalyticsTracker> trackers = firstSet.get();
    Set<ParamsProvider> paramsProviders = secondSet.get();
    return new AnalyticsDispatcher(trackers, paramsProviders);
  }
}
