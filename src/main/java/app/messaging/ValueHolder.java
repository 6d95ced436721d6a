/*
 * Holds one mutable MessageSender reference in a public field. Only the int constructor returns
 * normally, and it ignores its argument.
 */
package app.messaging;

public final class ValueHolder<T extends MessageSender> {

    public T instance;

    public ValueHolder() {
        throw null;
    }

    public ValueHolder(int i) {
    }
}
