/*
 * Behaves by kind: kind 1 finds the cart component through OwnerResolver.cache and returns its
 * navigator. Kind 0 throws "No shapes provided", and any other value, including negatives, throws
 * a LocalNavigationIconAnimationTrigger error.
 */
package app.theme;

import app.di8.CartComponent;

import kotlin.jvm.functions.Function0;

import app.lifecycle.OwnerResolver;

import ru.midabex.app.beldador.screen.CartFragment;

public final class ShapesThunk implements Function0 {

    public final int kind;

    public ShapesThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No shapes provided".toString());
            case 1:
                CartFragment.ComponentFilter componentFilter2 = new CartFragment.ComponentFilter();
                CartComponent cartComponent = (CartComponent) OwnerResolver.cache.resolve(componentFilter2);
                // Only this branch returns normally; each call asks the cache again and does not
                // keep the navigator.
                return cartComponent.getNavigator();
            default:
                throw new IllegalStateException("Provide LocalNavigationIconAnimationTrigger for current scope".toString());
        }
    }
}
