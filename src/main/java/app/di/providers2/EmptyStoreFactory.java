/*
 * Hands out a new EmptyStore on each get(). SingletonHolder keeps one shared factory, which is
 * created when the holder class is first used.
 */
package app.di.providers2;

public final class EmptyStoreFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new EmptyStore();
    }

    public static final class SingletonHolder {
        public static final EmptyStoreFactory instance = new EmptyStoreFactory();
    }
}
