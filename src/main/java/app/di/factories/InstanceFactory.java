package app.di.factories;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class InstanceFactory implements z7.b_2 {
  public static final class Holder {
    public static final InstanceFactory INSTANCE =
        new InstanceFactory();
  }

  @Override
  public Object get() {
    return new LoginDataHolder();
  }
}
