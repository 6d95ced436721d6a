/*
 * Returns a value chosen by kind. Kind 0 resolves the app component through OwnerResolver.cache
 * with a profile filter and returns its navigator. Any other kind builds, configures and returns a
 * fresh LocationRequest.
 */
package profile;

import com.google.android.gms.location.LocationRequest;

import kotlin.jvm.functions.Function0;

import app.lifecycle.OwnerResolver;

import app.di3.AppComponent;

import ru.midabex.app.feature_profile.screen.ProfileFragment;

public final class LocationRequestThunk implements Function0 {

    public final int kind;

    public LocationRequestThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProfileFragment.ProfileComponentCheck profileComponentCheck = new ProfileFragment.ProfileComponentCheck();
                AppComponent component = (AppComponent) OwnerResolver.cache.resolve(profileComponentCheck);
                return component.navigator();
            default:
                // Each call makes a new request, and it is set up by three calls before it is
                // returned, so callers never share an instance.
                LocationRequest request = LocationRequest.b();
                request.f = 1;
                request.d(1000L);
                request.e(102);
                return request;
        }
    }
}
