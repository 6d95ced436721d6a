/*
 * Starts and stops MapKit and the map view held by a MapContainerView in step with a lifecycle
 * owner's start and stop events; other events are ignored.
 */
package app.map2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.mapview.MapView;

public final class MapViewLifecycleObserver implements LifecycleEventObserver {
    public final MapContainerView host;

    public MapViewLifecycleObserver(MapContainerView mapContainerView) {
        this.host = mapContainerView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Switching on the ordinal ties the cases to the declaration order of Lifecycle.Event.
        int ordinal = event.ordinal();
        MapContainerView mapContainerView = this.host;
        // 1 is ON_START, 4 is ON_STOP
        switch (ordinal) {
            case 1:
                // MapKit starts before the view, and at stop the order is reversed, view first,
                // then MapKit.
                MapKitFactory.getInstance().onStart();
                ((MapView) mapContainerView.mapViewHolder.mapView).onStart();
                break;
            case 4:
                ((MapView) mapContainerView.mapViewHolder.mapView).onStop();
                MapKitFactory.getInstance().onStop();
                break;
        }
    }
}
