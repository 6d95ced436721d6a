/*
 * Groups five injected Providers as final fields. It does not call get on any of them, so each
 * value is obtained only when code holding this object asks that provider.
 */
package ui.login;

import javax.inject.Provider;

public final class StoreHolder {

    public final Provider primaryStore;
    public final Provider secondaryStore;
    public final Provider tertiaryStore;
    public final Provider quaternaryStore;
    public final Provider quinaryStore;

    public StoreHolder(Provider primaryStore, Provider secondaryStore, Provider tertiaryStore, Provider quaternaryStore, Provider quinaryStore) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
        this.quaternaryStore = quaternaryStore;
        this.quinaryStore = quinaryStore;
    }
}
