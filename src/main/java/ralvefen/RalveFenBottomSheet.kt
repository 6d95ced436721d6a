package ralvefen

import adapters.viewHolderDelegateAdapterLazy
import app.R
import app.ui.binding.viewBinding
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseBottomSheetFragment
import cartbinding.BottomSheetPickupSearchBinding
// P16 pending map: import clusters.PickupClusterManager
// P16 pending map: import clusters.PickupPlacemarkItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
// P16 pending map: import com.yandex.mapkit.geometry.Point
// P16 pending map: import com.yandex.mapkit.logo.HorizontalAlignment
// P16 pending map: import com.yandex.mapkit.logo.VerticalAlignment
// P16 pending map: import com.yandex.mapkit.map.Cluster
// P16 pending map: import com.yandex.mapkit.map.ClusterListener
// P16 pending map: import com.yandex.mapkit.map.ClusterTapListener
// P16 pending map: import com.yandex.mapkit.map.MapObject
// P16 pending map: import com.yandex.mapkit.map.MapObjectTapListener
import corebinding.TopCancelBottomSheetBinding
// P16 pending (declared nowhere): import decorations.ListDividerDecoration
import app.di8.CartComponent as RalveFenComponent // soltatro.RalveFenComponent: the cart graph (app/di8/AppComponentImpl, listed, implements it with ralveFenViewModel())
import ui.layout.util.dp // dimens.dp
// P16 pending (declared nowhere): import extensions.dialogBackgroundColor
import extensions.setDrawableStart
// P16 pending (declared nowhere): import extensions.setupDialogWindow
// P16 pending map: import geo.MapLocation
import app.lifecycle.OwnerResolver as ComponentHolder // injection.ComponentHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
// P16 pending (declared nowhere; nor are the LocationPermissionGranted/Denied actions): import permissions.observeLocationPermission
import app.pickup.list.HelpMapDelegate
import app.pickup.list.PickupDiffCallback
import app.pickup.list.PickupListItem
import app.pickup.list.PickupPointDelegate
import app.pickup.list.PickupListAdapter as PickupSearchAdapter // pickuplist.PickupSearchAdapter
import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView
// P16 pending map: import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
// P16 pending (declared nowhere): import spacing.SpaceItemDecoration

class RalveFenBottomSheet : // internal (the cart graph's public CartComponent injects it)
    BaseBottomSheetFragment(R.layout.bottom_sheet_pickup_search) /* <RalveFenViewModel, RalveFenViewState> */
    // P16 pending map: ClusterListener,
    // P16 pending map: ClusterTapListener,
    // P16 pending map: MapObjectTapListener
    {

    override val viewModel: RalveFenViewModel by viewModels {
        PickupViewModelFactory { ComponentHolder.findComponent<RalveFenComponent>().getCartRepository() } // ralveFenViewModel()
    }

    // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): private var mapView: BottomSheetMapView? = null
    // P16 pending map: private var clusterManager: PickupClusterManager? = null
    // P16 pending map: private var lastPosition: MapLocation? = null
    private var currentZoom: Float? = null
    private var mapInitJob: Job? = null

    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)
    private val binding by viewBinding(BottomSheetPickupSearchBinding::bind)

    private val adapter by viewHolderDelegateAdapterLazy(::createAdapter, ::recycler)

    private val recycler: BottomFadingRecyclerView
        get() = binding.pickupsList

    private fun createAdapter(): PickupSearchAdapter = PickupSearchAdapter(PickupDiffCallback()).apply {
        // The view model's actions under their names: OpenOrderPage(position) = OpenPickupInfo, OpenHelpMap(chatId) =
        // HelpButtonClick, OpenHowFindPickupInfo = the help row's "show on map" (ToggleSearchMode).
        addDelegate(PickupPointDelegate { pickup -> viewModel.dispatch(RalveFenAction.OpenPickupInfo(pickup.id, parentFragmentManager)) })
        addDelegate(
            HelpMapDelegate({ viewModel.dispatch(RalveFenAction.HelpButtonClick(parentFragmentManager)) }) {
                viewModel.dispatch(RalveFenAction.ToggleSearchMode)
            }
        )
    }

    override fun inject() = // injectDependencies()
        ComponentHolder.findComponent<RalveFenComponent>().inject(this)

    override fun render(viewState: ViewState) = render(viewState as RalveFenViewState)

    fun render(viewState: RalveFenViewState) {
        with(binding) {
            val isMapVisible = viewState.isMapVisible
            val (textId, iconId) = when (isMapVisible) {
                true -> R.string.pickup_choose_title to R.drawable.ic_pickup_list
                false -> R.string.delivery_choose_title to R.drawable.ic_pickup_map
            }
            with(titleLayout.showMapButton) {
                setDrawableStart(ContextCompat.getDrawable(requireContext(), iconId))
                setText(textId)
            }

            mapContainer.isVisible = isMapVisible
            pickupsList.isVisible = !isMapVisible
            // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): initOrClearMap(isMapVisible)

            locationButton.buttonContainerLocationIcon.isVisible = viewState.isLocationButtonVisible && isMapVisible // isSheetVisible

            val filters = viewState.pickupsTypes // pickupFilters
            // Chips are built only once, while the group is still empty; later renders only update
            // their checked state, so new or removed filters are not reflected.
            if (filtersGroup.childCount == 0) {
                // With two or fewer filters no chips are created and the whole scroll row is
                // hidden.
                if (filters.size > 2) {
                    filters.forEach { item ->
                        val context = requireContext()
                        filtersGroup.addView(
                            Chip(context, null).apply {
                                setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.PickupFilterChip))
                                setEnsureMinTouchTargetSize(false)
                                setHeight(36.dp)
                                setTextAppearance(R.style.Sb_TextAppearance_TextField_RobotoMono)
                                letterSpacing = 0f
                                textStartPadding = 1.5f
                                setTextColor(this.context.getColorStateList(R.color.sb__tv_sel_green_dark))
                                bindAction(RalveFenAction.FilterClick(item.type)) // sendOnClick(FilterClicked(pickupType))
                                bindChip(chip = this, item = item)
                                // Recolors the counter when the chip is toggled
                                setOnCheckedChangeListener { _, _ -> bindChip(chip = this, item = item) }
                            }
                        )
                    }
                } else {
                    filtersScroll.isGone = true
                }
            }

            // Chips are matched to filters by index, so this relies on filtersGroup holding
            // exactly one chip per filter in the same order; a filter list that shrinks after the
            // chips were built would throw here.
            filtersGroup.children.forEachIndexed { i, view ->
                (view as? Chip)?.isChecked = filters[i].type in viewState.selectedFilters // pickupType, selectedTypesList
            }
            viewState.filteredPickups?.let { // pickupList
                adapter.submitList( // setItems
                    (if (it.isEmpty()) listOf(PickupListItem.MapHelpItem)
                    else it.map(PickupListItem::Pickup)).take(700)
                )
            }
        }

        // Sheet behavior changes are applied only once the fragment is started. The map mode pins
        // the sheet expanded and non-hideable, while the list mode opens at half height.
        lifecycleScope.launchWhenStarted {
            if (viewState.isMapVisible) {
                with(sheetBehavior) {
                    skipCollapsed = false
                    isHideable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                with(sheetBehavior) {
                    isFitToContents = false
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBinding.closeImageView.setOnClickListener {
            // P16 pending (RalveFenAction has no close action): viewModel.dispatch(RalveFenAction.CloseButtonClicked)
            // The sheet is hidden directly as well as notifying the view model, so closing does
            // not wait on a state update.
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        with(binding) {
            titleLayout.showMapButton.bindAction(RalveFenAction.ToggleSearchMode) // sendOnClick(ShowMapClicked)
            locationButton.locationIcon.bindAction(RalveFenAction.Dismiss) // sendOnClick(LocationClicked): the view model's Dismiss looks up the current location
            searchInputView.setOnTextChangedListener { text -> viewModel.dispatch(RalveFenAction.SearchInput(text)) } // OnTextChanged
        }
        // P16 pending (the view model has no scrollToTopEvent): viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            // P16 pending: binding.pickupsList.smoothScrollToPosition(0)
        // P16 pending: }
        viewModel.resultsScrollPositionLiveData.observe( // scrollToPositionEvent
            viewLifecycleOwner, binding.pickupsList::scrollToPosition)
        // P16 pending (observeLocationPermission, LocationPermissionGranted/Denied declared nowhere): observeLocationPermission(
            // P16 pending: this,
            // P16 pending: { viewModel.dispatch(RalveFenAction.LocationPermissionGranted) },
            // P16 pending: { viewModel.dispatch(RalveFenAction.LocationPermissionDenied) }
        // P16 pending: )
        // P16 pending (decorations.ListDividerDecoration, spacing.SpaceItemDecoration declared nowhere): with(binding) {
            // P16 pending: pickupsList.addItemDecoration(
                // P16 pending: ListDividerDecoration(requireContext(), R.drawable.order_pickup_delegate_vertical_spacing, paddingStart = 16.dp),
                // P16 pending: -1
            // P16 pending: )
            // P16 pending: pickupsList.addItemDecoration(
                // P16 pending: SpaceItemDecoration(),
                // P16 pending: -1
            // P16 pending: )
        // P16 pending: }
    }

    override fun onResume() {
        super.onResume()
        // An empty container means the previous map view is gone (for example after the view was
        // recreated), so the stale reference is dropped to let initMap build a new one.
        // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): if (binding.mapContainer.childCount == 0) {
            // P16 pending map: mapView = null
        // P16 pending map: }
        // P16 pending map: initMap()
    }

    override fun onStart() {
        super.onStart()
        // P16 pending (declared nowhere): setupDialogWindow()
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // P16 pending (declared nowhere): dialog?.window?.decorView?.setBackgroundColor(dialogBackgroundColor)
        // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): mapView?.mapManager?.onStart()
    }

    /**
     * The map state is saved before the map manager is stopped, while the camera can still be
     * read.
     */
    override fun onStop() {
        // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): saveMapState()
        // P16 pending map: mapView?.mapManager?.onStop()
        super.onStop()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only the zoom is read back from the arguments here; the saved position is not restored
        // into lastPosition.
        currentZoom = arguments?.get(ARG_CURRENT_ZOOM) as? Float
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Below Android R the map state is also saved here, since on those versions
        // onSaveInstanceState can run before onStop, which saves it otherwise.
        // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) saveMapState()
    }

    // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): override fun onClusterAdded(cluster: Cluster) {
        // P16 pending map: clusterManager?.addCluster(cluster, this)
    // P16 pending map: }

    // P16 pending map: /**
     // P16 pending map: * Returning true consumes the tap so the map does not handle it further after centering on the
     // P16 pending map: * cluster.
     // P16 pending map: */
    // P16 pending map: override fun onClusterTap(cluster: Cluster) = true.also {
        // P16 pending map: mapView?.centerOn(cluster.appearance.geometry)
    // P16 pending map: }

    // P16 pending map: /**
     // P16 pending map: * Every tapped map object is assumed to carry a PickupPlacemarkItem as userData; any other
     // P16 pending map: * object would make this cast throw. Returning true consumes the tap.
     // P16 pending map: */
    // P16 pending map: override fun onMapObjectTap(mapObject: MapObject, point: Point) = true.also {
        // P16 pending map: viewModel.dispatch(
            // P16 pending map: RalveFenAction.OpenPickupInfo(
                // P16 pending map: (mapObject.userData as PickupPlacemarkItem).pickupId,
                // P16 pending map: requireFragmentManager()
            // P16 pending map: )
        // P16 pending map: )
    // P16 pending map: }

    private fun bindChip(
        chip: Chip,
        item: PickupFilter
    ) {
        // Only the counter part of the text changes color; the title keeps the chip's own text
        // color.
        val typeTextColor = if (chip.isChecked) {
            ResourcesCompat.getColor(chip.resources, R.color.filter_count_checked, null)
        } else {
            ResourcesCompat.getColor(chip.resources, R.color.filter_count_default, null)
        }
        chip.text = SpannableStringBuilder()
            .append(item.title)
            .append(" ")
            .append(
                item.count.toString(), // totalCount
                ForegroundColorSpan(typeTextColor),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .let(::SpannedString)
    }

    // P16 pending map (core_ui/map/BottomSheetMapView listed: maps.MapKitSettings declared nowhere): /**
     // P16 pending map: * Hiding the map saves the camera, stops the map manager and drops the map and cluster
     // P16 pending map: * manager, so the next time the map is shown it is built from scratch.
     // P16 pending map: */
    // P16 pending map: private fun initOrClearMap(isVisible: Boolean) {
        // P16 pending map: if (isVisible) initMap() else {
            // P16 pending map: saveMapState()
            // P16 pending map: mapView?.mapManager?.onStop()
            // P16 pending map: mapView = null
            // P16 pending map: clusterManager = null
            // P16 pending map: mapInitJob?.cancel()
            // P16 pending map: mapInitJob = null
        // P16 pending map: }
    // P16 pending map: }

    // P16 pending map: private fun initMap() {
        // P16 pending map: if (mapView == null) {
            // P16 pending map: mapInitJob?.cancel()
            // P16 pending map: mapInitJob = null
            // P16 pending map: // Map creation is deferred until the fragment is started and any earlier pending
            // P16 pending map: // creation is cancelled first, so only one BottomSheetMapView is ever added by this
            // P16 pending map: // job.
            // P16 pending map: mapInitJob = lifecycleScope.launchWhenStarted {

                // P16 pending map: // On Android R and newer the map is created half a second later than on older
                // P16 pending map: // versions.
                // P16 pending map: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    // P16 pending map: delay(500L)

                // P16 pending map: mapView = BottomSheetMapView(requireContext()).also {
                    // P16 pending map: with(binding) {
                        // P16 pending map: // The container is cleared first so a map left over from a previous view
                        // P16 pending map: // is replaced rather than stacked.
                        // P16 pending map: mapContainer.removeAllViews()
                        // P16 pending map: mapContainer.addView(it)
                    // P16 pending map: }

                    // P16 pending map: it.initMap()
                    // P16 pending map: it.setLogoAlignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP)

                    // P16 pending map: // The camera is restored only when a position was saved; currentZoom may still
                    // P16 pending map: // be null at that point.
                    // P16 pending map: lastPosition?.let { position -> it.moveCameraTo(position, currentZoom) }
                    // P16 pending map: val collection = it.map.mapObjects.addClusterizedPlacemarkCollection(this@RalveFenBottomSheet)
                    // P16 pending map: clusterManager = PickupClusterManager(collection, requireContext(), lifecycleScope)
                    // P16 pending map: it.map.mapObjects.addTapListener(this@RalveFenBottomSheet)
                // P16 pending map: }
            // P16 pending map: }
        // P16 pending map: }
    // P16 pending map: }

    // P16 pending map: /**
     // P16 pending map: * Does nothing when no map view exists. Otherwise it keeps the camera in memory, stores it in
     // P16 pending map: * the fragment arguments for recreation and reports the position to the view model.
     // P16 pending map: */
    // P16 pending map: private fun saveMapState() {
        // P16 pending map: mapView?.mapManager?.apply {
            // P16 pending map: val point = center()
            // P16 pending map: lastPosition = MapLocation(point.latitude, point.longitude)
            // P16 pending map: currentZoom = zoom()
            // P16 pending map: arguments?.putParcelable(ARG_CURRENT_POSITION, lastPosition)
            // P16 pending map: viewModel.dispatch(RalveFenAction.SaveLastMapLocation(lastPosition))
            // P16 pending map: currentZoom?.let { zoom -> arguments?.putFloat(ARG_CURRENT_ZOOM, zoom) }
        // P16 pending map: }
    // P16 pending map: }

    companion object {
        private const val ARG_CURRENT_POSITION = "CURRENT_POSITION"
        private const val ARG_CURRENT_ZOOM = "CURRENT_ZOOM"
    }

}
