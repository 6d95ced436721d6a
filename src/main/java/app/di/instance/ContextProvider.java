package app.di.instance;

import dagger.internal.Provider;

/**
 * A provider of one given instance (dagger's InstanceFactory), as the catalog component keeps its assisted view-model
 * factory. Written from its caller (CatalogCategoriesComponent).
 */
public final class ContextProvider<T> implements Provider<T> {
    public final T instance;

    private ContextProvider(T instance) {
        this.instance = instance;
    }

    public static <T> ContextProvider<T> of(T instance) {
        return new ContextProvider<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
