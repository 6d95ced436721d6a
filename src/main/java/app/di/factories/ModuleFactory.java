/*
 * Builds one of four objects chosen by kind. For kinds 0 to 2 it unwraps source as a provider and
 * wraps the fetched repository or storable in a use case or repository. Any other kind ignores
 * source and makes a coroutine scope. Each get() call creates a new instance.
 */
package app.di.factories;

import app.auth.LoginRepository;
import app.order.domain.GetAutoOrderPatternDetailsUseCase;
import autoorder.AutoOrdersRepository;
import token.AccessTokenRepository;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class ModuleFactory implements dagger.internal.Provider {
  public final int kind; // 0 = PostPhoneForConfirmCodeUseCase (LoginRepository), 1 = GetAutoOrderPatternDetailsUseCase (AutoOrdersRepository), 2 = AccessTokenRepository, autre = objet fourni par le module
  public final Object source;

  public ModuleFactory(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object get() {
    Object dependency = source;

    switch (kind) {
      // For kinds 0 to 2, source must be a provider whose value has the cast type, or the cast
      // throws ClassCastException when get() runs.
      case 0: { LoginRepository repository = (LoginRepository) (((dagger.internal.Provider) dependency).get()); return new PostPhoneForConfirmCodeUseCase(repository); }
      case 1: { AutoOrdersRepository repository = (AutoOrdersRepository) (((dagger.internal.Provider) dependency).get()); return new GetAutoOrderPatternDetailsUseCase(repository); }
      case 2: { ru.teldevex.roboswag.core.observables.storable.b_2 storable = (ru.teldevex.roboswag.core.observables.storable.b_2) (((dagger.internal.Provider) dependency).get()); return new AccessTokenRepository(storable); }
      // SupervisorJob with a null parent gives a root job, so a failing child coroutine does not
      // cancel the scope or its other children.
      default: { return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)); }
    }
  }
}
