/*
 * Supplies a SessionBinder built from two dependencies and makes a new one on every get() call.
 * The first dependency is the StorageProvider passed to the constructor. The second is the shared
 * TelteVelLauncherFactory.SingletonHolder instance, which the constructor takes from the holder
 * rather than from the caller.
 */
package app.autoorder.hint;

import app.teltevel.ui.TelteVelLauncherFactory;

import purchaseflow.PurchaseFlowCoordinator;

import app.teltevel.ui.TelteVelLauncher;

import app.di6.AppComponent;

import session.SessionBinder;

public final class SessionBinderFactory implements z7.b_2 {

    public final z7.b_2<PurchaseFlowCoordinator> usecaseProvider;
    public final z7.b_2<TelteVelLauncher> repositoryProvider;

    public SessionBinderFactory(AppComponent.StorageProvider provider) {
        TelteVelLauncherFactory launcher = TelteVelLauncherFactory.SingletonHolder.instance;
        this.usecaseProvider = provider;
        this.repositoryProvider = launcher;
    }

    @Override
    public Object get() {
        return new SessionBinder(this.usecaseProvider.get(), this.repositoryProvider.get());
    }
}
