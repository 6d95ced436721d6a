/*
 * A no-argument action with two behaviours chosen by kind: kind 0 sets a Compose MutableState to
 * false, and any other kind opens a search from a SearchFragment's arguments. state holds
 * whichever object the chosen kind needs.
 */
package app.zalbevan;

import androidx.compose.runtime.MutableState;

import app.config.ConfigOverride;

import app.lifecycle.OwnerResolver;

import app.products.args.SearchQueryArgs;

import app.search.bridge.SearchScreenProvider;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.midabex.app.feature_search.screen.SearchFragment;
import ru.midabex.app.feature_search.screen.SearchFragment.ComponentMatcher;

public final class ComposeActionWrapper implements Function0<Object> {
    public final int kind;
    public final Object state;

    public ComposeActionWrapper(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0: {
                // state must be a MutableState here; writing false makes Compose recompose
                // whatever reads it, and Unit is returned.
                ConfigOverride.Api defaultApi = ApiSelectorScreenKt.getDEFAULT_API();
                Boolean falseValue = Boolean.FALSE;
                ((MutableState) state).setValue(falseValue);
                return Unit.INSTANCE;
            }
            default:
                // Looks up the SearchScreenProvider in OwnerResolver.cache with a fresh
                // ComponentMatcher, then runs its search with the fragment's SearchQueryArgs.
                // Unlike kind 0, this branch returns the search result, not Unit.
                return ((SearchScreenProvider) OwnerResolver.cache.get(new ComponentMatcher()))
                        .screen()
                        .search(
                                (SearchQueryArgs) ((SearchFragment) state).args.getValue()
                        );
        }
    }
}
