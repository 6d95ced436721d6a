/*
 * Builds a LocationRepositoryImpl from nine injected providers. Each get call asks every provider
 * for a value, left to right in the order they are passed on, and hands the results positionally
 * to the repository constructor. Whether those values are shared or fresh on each call depends on
 * the providers given.
 */
package app.location2;

import android.content.Context;

import android.location.LocationManager;

import com.squareup.moshi.Moshi;

import petshop.network.api.CityApi;

import petshop.network.api.ExpressAddressApi;

import app.placemark.ContextStringProvider;



import auth.TokenManager;


import ru.teldevex.roboswag.core.observables.storable.b_2;

import javax.inject.Provider;

public final class LocationServiceProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ContextStringProvider> dispatcher;
    public final Provider<TokenManager> geoCoder;
    public final Provider<LocationManager> locationManager;
    public final Provider<CityApi> locationRepo;
    public final Provider<ExpressAddressApi> locationSource;
    public final Provider<Moshi> permissionChecker;
    public final Provider<b_2<String, String, String>> recentSearches;
    /**
     * recentSearches and savedPlaces have the same generic type, so swapping them at a call site
     * still compiles; only their position keeps them apart.
     */
    public final Provider<b_2<String, String, String>> savedPlaces;

    /**
     * Parameters are raw Provider except for three concrete provider classes, so type
     * checking of the provided values happens only when LocationRepositoryImpl receives them.
     */
    public LocationServiceProvider(Provider recentSearches, Provider savedPlaces, Provider contextProvider, Provider locationRepo, Provider locationSource, Provider permissionChecker, Provider resourceProvider, Provider serviceProvider, Provider geoCoder) {
        this.recentSearches = recentSearches;
        this.savedPlaces = savedPlaces;
        this.contextProvider = contextProvider;
        this.locationRepo = locationRepo;
        this.locationSource = locationSource;
        this.permissionChecker = permissionChecker;
        // The resourceProvider and serviceProvider parameters land in the dispatcher and
        // locationManager fields, whose declared types are ContextStringProvider and
        // LocationManager.
        this.dispatcher = resourceProvider;
        this.locationManager = serviceProvider;
        this.geoCoder = geoCoder;
    }

    @Override
    public final Object get() {
        return new LocationRepositoryImpl(this.recentSearches.get(), this.savedPlaces.get(), this.contextProvider.get(), this.locationRepo.get(), this.locationSource.get(), this.permissionChecker.get(), this.dispatcher.get(), this.locationManager.get(), this.geoCoder.get());
    }
}
