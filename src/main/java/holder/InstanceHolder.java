package holder;

/**
 * Holds one instance built once by a component; the component reads it back from value.
 */
public final class InstanceHolder<T> implements dagger.internal.Provider<T> {
    public final T value;

    private InstanceHolder(T value) {
        this.value = value;
    }

    public static <T> InstanceHolder<T> of(T value) {
        return new InstanceHolder<>(value);
    }

    @Override
    public T get() {
        return value;
    }
}
