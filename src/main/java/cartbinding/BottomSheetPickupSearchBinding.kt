/*
 * Gives the pickup search sheet typed access to its views. bind looks up each view by id from the
 * given root, grouping the map/list switch into TitleLayout and the location button's container
 * and icon into LocationButton.
 */
package cartbinding

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R
import com.google.android.material.chip.ChipGroup
import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView
import ru.teldevex.petshop.core_ui.input_views.SearchInputView

/** The pickup picker's binding (layout bottom_sheet_pickup_search), in the generated form; written by hand (declared nowhere). */
class BottomSheetPickupSearchBinding private constructor(
    private val rootView: View,
    @JvmField val titleLayout: TitleLayout,
    @JvmField val searchInputView: SearchInputView,
    @JvmField val filtersScroll: HorizontalScrollView,
    @JvmField val filtersGroup: ChipGroup,
    @JvmField val mapContainer: FrameLayout,
    @JvmField val pickupsList: BottomFadingRecyclerView,
    @JvmField val locationButton: LocationButton,
) : ViewBinding {
    /**
     * The root is the view passed to bind.
     */
    override fun getRoot(): View = rootView

    /** The title row: the map/list switch. */
    class TitleLayout(@JvmField val showMapButton: TextView)

    /** The "my location" button over the map. */
    class LocationButton(@JvmField val buttonContainerLocationIcon: View, @JvmField val locationIcon: ImageView)

    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetPickupSearchBinding(
            view, TitleLayout(view.findViewById(R.id.show_map_button)), view.findViewById(R.id.search_input_view),
            view.findViewById(R.id.filters_scroll), view.findViewById(R.id.filters_group), view.findViewById(R.id.map_container),
            view.findViewById(R.id.pickups_list),
            LocationButton(view.findViewById(R.id.button_container_location_icon), view.findViewById(R.id.location_icon)),
        )
    }
}
