/*
 * Builds a LoginViewModel from LoginNavArgs and five values read from the stores held in
 * StoreHolder.
 */
package ru.midabex.app.feature_login.login.screen;

import ui.login.StoreHolder;

import app.screen.ScreenDependencies;
import app.di.factories.PostPhoneForConfirmCodeUseCase;
import app.di.factories.LoginDataHolder;
import app.di.inject.GetLocationInteractor;
import app.login3.LoginFlowDependencies;
import app.login4.LoginNavArgs;

public final class LoginScreenFactory implements LoginViewModel.Factory {
    public final StoreHolder dependencies;

    public LoginScreenFactory(StoreHolder storeHolder) {
        this.dependencies = storeHolder;
    }

    @Override
    public final LoginViewModel create(LoginNavArgs loginNavArgs) {
        StoreHolder storeHolder = this.dependencies;
        // Each store's get() result is cast to the parameter at its position, from screen
        // dependencies through LoginDataHolder, so reordering the stores or the arguments shows up
        // only as a ClassCastException at run time.
        return new LoginViewModel(loginNavArgs, (ScreenDependencies) storeHolder.primaryStore.get(), (PostPhoneForConfirmCodeUseCase) storeHolder.secondaryStore.get(), (GetLocationInteractor) storeHolder.tertiaryStore.get(), (LoginFlowDependencies) storeHolder.quaternaryStore.get(), (LoginDataHolder) storeHolder.quinaryStore.get());
    }
}
