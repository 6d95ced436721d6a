package inject;

/** The provider spelling some component files use: a dagger.internal.Provider (raw where the files use it raw). */
public interface InstanceProvider<T> extends dagger.internal.Provider<T> {
}
