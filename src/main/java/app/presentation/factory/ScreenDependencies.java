/*
 * Holds two dependency sources for ScreenComponentFactory. Whatever the names suggest,
 * statusProvider yields an ErrorHandler and stateProvider yields an UpdateCommunicationUseCase.
 * Nothing is fetched until a caller invokes get() on a field.
 */
package app.presentation.factory;

import app.di3.ProfileComponentImpl;

import app.error.ErrorHandler;

import feature.profile.domain.UpdateCommunicationUseCase;

public final class ScreenDependencies {

    public final z7.b_2<ErrorHandler> statusProvider;
    public final z7.b_2<UpdateCommunicationUseCase> stateProvider;

    public ScreenDependencies(ProfileComponentImpl.CacheProvider statusProvider,
                              z7.b_2 stateProvider) {
        this.statusProvider = statusProvider;
        this.stateProvider = stateProvider;
    }
}
