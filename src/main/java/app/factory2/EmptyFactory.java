/*
 * Stateless FactoryBinding with nothing but a no-argument constructor.
 */
package app.factory2;

public final class EmptyFactory implements FactoryBinding {
    public EmptyFactory() {
        super();
    }
}
