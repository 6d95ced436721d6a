package app.location2;

import android.content.Context;

import android.location.LocationManager;

import json.JsonSerializer;

import petshop.network.api.CityApi;

import petshop.network.api.ExpressAddressApi;

import app.placemark.ContextStringProvider;

import app.placemark.ResourceProvider;

import app.services.ServiceProvider;

import session.TokenManager;

import contexts.ContextProvider;

import ru.teldevex.roboswag.core.observables.storable.b_2;

import inject.InstanceProvider;

/**
 * Builds a new LocationRepositoryImpl on each get call from nine providers; several field names do
 * not describe the type they provide.
 */
public final class LocationServiceProvider implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ContextStringProvider> dispatcher;
    public final InstanceProvider<TokenManager> geoCoder;
    public final InstanceProvider<LocationManager> locationManager;
    public final InstanceProvider<CityApi> locationRepo;
    public final InstanceProvider<ExpressAddressApi> locationSource;
    public final InstanceProvider<JsonSerializer> permissionChecker;
    /**
     * recentSearches and savedPlaces share one generic type, so swapping them compiles without
     * error.
     */
    public final InstanceProvider<b_2<String, String, String>> recentSearches;
    public final InstanceProvider<b_2<String, String, String>> savedPlaces;

    /**
     * Parameters are raw InstanceProvider except for three concrete provider classes, so type
     * checking of the provided values happens only when LocationRepositoryImpl receives them.
     */
    public LocationServiceProvider(InstanceProvider recentSearches, InstanceProvider savedPlaces, ContextProvider contextProvider, InstanceProvider locationRepo, InstanceProvider locationSource, InstanceProvider permissionChecker, ResourceProvider resourceProvider, ServiceProvider serviceProvider, InstanceProvider geoCoder) {
        this.recentSearches = recentSearches;
        this.savedPlaces = savedPlaces;
        this.contextProvider = contextProvider;
        this.locationRepo = locationRepo;
        this.locationSource = locationSource;
        this.permissionChecker = permissionChecker;
        // dispatcher supplies the ContextStringProvider and locationManager supplies the
        // LocationManager from the service provider.
        this.dispatcher = resourceProvider;
        this.locationManager = serviceProvider;
        this.geoCoder = geoCoder;
    }

    @Override
    public final Object get() {
        // Every dependency is fetched again on each call, and the argument order must match the
        // LocationRepositoryImpl constructor.
        return new LocationRepositoryImpl(this.recentSearches.get(), this.savedPlaces.get(), this.contextProvider.get(), this.locationRepo.get(), this.locationSource.get(), this.permissionChecker.get(), this.dispatcher.get(), this.locationManager.get(), this.geoCoder.get());
    }
}
