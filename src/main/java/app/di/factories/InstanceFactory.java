package app.di.factories;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class InstanceFactory implements javax.inject.Provider {
  public static final class Holder {
    public static final InstanceFactory INSTANCE =
        new InstanceFactory();
  }

  @Override
  public Object get() {
    return new LoginDataHolder();
  }
}
