/*
 * Creates a LocationViewModel from navigation arguments plus five values taken from fields a to e
 * of an f0_2 object.
 */
package app.location.screen;

import androidx.lifecycle.f0_2;

import app.nav.args.LocationNavArgs;
import app.screen.ScreenDependencies;
import app.profile.address.AddressSelectionDependencies;
import app.profile.address.CitySelectionCallbacks;
import app.navigation10.DialogCoordinator;
import app.placemark.ContextStringProvider;

public final class FlowFactory implements LocationViewModel.Factory {
    public final f0_2 dependencies;

    public FlowFactory(f0_2 dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final LocationViewModel create(LocationNavArgs locationNavArgs) {
        f0_2 holder = this.dependencies;
        // Each field is cast to z7.b_2 before get(), and the result is cast to the matching
        // parameter, so a wrong field order fails only at run time.
        return new LocationViewModel(locationNavArgs, (ScreenDependencies) ((z7.b_2) holder.a).get(), (AddressSelectionDependencies) ((z7.b_2) holder.b).get(), (CitySelectionCallbacks) ((z7.b_2) holder.c).get(), (DialogCoordinator) ((z7.b_2) holder.d).get(), (ContextStringProvider) ((z7.b_2) holder.e).get());
    }
}
