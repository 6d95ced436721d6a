/*
 * Assembles a new SaveCryptedRenewRefreshTokenUseCase on every get() from four sources: an
 * encrypted token storage, an EmptyStore, a refresh token repository and a D_2 value. Three
 * sources come from the constructor. The EmptyStore source is always the shared EmptyStoreFactory.
 */
package app.di.providers2;

import app.auth.crypto.EncryptedTokenStorage;

import search3.EncryptedTokenStorageProvider;

import app.domain.profile.RefreshTokenRepositoryProvider;

import token.RefreshTokenRepository;

import v7.D_2;

public final class OrderControllerFactory implements z7.b_2 {

    public final z7.b_2<EncryptedTokenStorage> apiProvider;
    public final z7.b_2<EmptyStore> holderProvider;
    public final z7.b_2<RefreshTokenRepository> clientProvider;
    public final z7.b_2<D_2> scopeProvider;

    public OrderControllerFactory(EncryptedTokenStorageProvider cryptoModuleProvider,
                                  RefreshTokenRepositoryProvider networkModuleProvider,
                                  z7.b_2 scopeProvider) {
        // The factory object is shared, but its get() creates a fresh EmptyStore, so each use case
        // built here receives its own store.
        EmptyStoreFactory holder = EmptyStoreFactory.SingletonHolder.instance;
        this.apiProvider = cryptoModuleProvider;
        this.holderProvider = holder;
        this.clientProvider = networkModuleProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new SaveCryptedRenewRefreshTokenUseCase(
                this.apiProvider.get(),
                this.holderProvider.get(),
                this.clientProvider.get(),
                this.scopeProvider.get()
        );
    }
}
