/*
 * Acts by a kind fixed at construction. Kind 1 resolves the login component from
 * OwnerResolver.cache and returns its navigator. Kind 0 throws a "No dimensions provided" error,
 * and every other kind throws a LocalCollapsedFraction error.
 */
package app.theme;

import kotlin.jvm.functions.Function0;

import app.lifecycle.OwnerResolver;

import app.login.LoginComponent;

import ru.midabex.app.feature_login.password_update_success.screen.PasswordUpdateSuccessfulFragment;

public final class ProvidedValueThunk implements Function0 {

    public final int kind;

    public ProvidedValueThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No dimensions provided".toString());
            case 1:
                PasswordUpdateSuccessfulFragment.ComponentFilter componentFilter = new PasswordUpdateSuccessfulFragment.ComponentFilter();
                // A new filter object is built on every call and handed to the shared cache to
                // find the component.
                return ((LoginComponent) OwnerResolver.cache.resolve(componentFilter)).getNavigator();
            default:
                throw new IllegalStateException("Provide LocalCollapsedFraction for current scope".toString());
        }
    }
}
