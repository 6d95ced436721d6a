/*
 * View binding for a city selection screen with a city selector, a scrollable chip group, a list
 * and a bottom-sheet map. It stores no root field.
 */
package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import ru.teldevex.petshop.core_ui.map.BottomSheetMapView;
import ru.teldevex.petshop.core_ui.top_bar.CitySelectorView;

public final class CitySelectorBinding implements ViewBinding {

    public final CitySelectorView citySelector;

    public final ChipGroup chipGroup;

    public final HorizontalScrollView chipScrollView;

    public final RecyclerView recyclerView;

    public final BottomSheetMapView mapView;

    public CitySelectorBinding(CitySelectorView citySelectorView, ChipGroup chipGroup, HorizontalScrollView horizontalScrollView, RecyclerView recyclerView, BottomSheetMapView bottomSheetMapView) {
        this.citySelector = citySelectorView;
        this.chipGroup = chipGroup;
        this.chipScrollView = horizontalScrollView;
        this.recyclerView = recyclerView;
        this.mapView = bottomSheetMapView;
    }

    @Override
    public View getRoot() {
        // Derives the root on each call from the city selector's current parent. It returns null
        // while the selector has no parent, and the cast throws if the parent is not a View.
        return (View) citySelector.getParent();
    }
}
