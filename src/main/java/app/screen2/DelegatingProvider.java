package app.screen2;

import app.di3.ProfileComponent;
import app.lifecycle.OwnerResolver;
import app.profile.mydata.MyDataFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class DelegatingProvider implements Function0 {
  /**
   * The cast assumes the resolved object is a ProfileComponent; any kind other than 0 goes through
   * that lookup.
   */
  public final int kind; // 0 = Unit, sinon = valeur fournie par le ProfileComponent résolu

  public DelegatingProvider(int kind) { this.kind = kind; }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: Unit unit = Unit.INSTANCE; return unit;
      default: { MyDataFragment.Companion companion = MyDataFragment.Companion; ProfileComponent component = (ProfileComponent) OwnerResolver.cache.resolve(new MyDataFragment.ProfileComponentMatcher()); return component.sharedPreferences(); } // cache.resolve(ProfileComponentMatcher())
    }
  }
}
