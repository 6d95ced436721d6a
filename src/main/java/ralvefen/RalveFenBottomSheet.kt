/*
 * Shows the cart's pickup points in a bottom sheet, either as a searchable list or on a map, and
 * turns user input into RalveFenAction dispatches to its view model. Each view state passes
 * through render, which swaps list and map, builds the filter chips once, syncs their checked
 * state and submits the list. The map view is built lazily in initMap once the lifecycle is
 * started, and initOrClearMap drops it when the list is shown. saveMapState keeps the camera
 * center and zoom in fields and in the fragment arguments, so a rebuilt map reopens at the same
 * spot. The fragment is also the cluster and placemark listener for that map.
 */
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
import ui.map.clusters.ClusterPlacemarkRenderer as PickupClusterManager
import ui.map.clusters.PickupPlacemarkItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import corebinding.TopCancelBottomSheetBinding
import divider.SeparatorDecoration as ListDividerDecoration // decorations.ListDividerDecoration: the stores list's divider, same call
import app.di8.CartComponent as RalveFenComponent // soltatro.RalveFenComponent: the cart graph (app/di8/AppComponentImpl, listed, implements it with ralveFenViewModel())
import ui.layout.util.dp // dimens.dp
// left out (declared nowhere): import extensions.dialogBackgroundColor
import extensions.setDrawableStart
// left out (declared nowhere): import extensions.setupDialogWindow
import geo.GeoPoint as MapLocation
import app.lifecycle.OwnerResolver as ComponentHolder // injection.ComponentHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
// left out (declared nowhere; nor are the LocationPermissionGranted/Denied actions): import permissions.observeLocationPermission
import app.pickup.list.HelpMapDelegate
import app.pickup.list.PickupDiffCallback
import app.pickup.list.PickupListItem
import app.pickup.list.PickupPointDelegate
import app.pickup.list.PickupListAdapter as PickupSearchAdapter // pickuplist.PickupSearchAdapter
import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import decoration.ListOffsetDecoration as SpaceItemDecoration // spacing.SpaceItemDecoration: the stores list's last-row space, same call

class RalveFenBottomSheet : // internal (the cart graph's public CartComponent injects it)
    BaseBottomSheetFragment(R.layout.bottom_sheet_pickup_search) /* <RalveFenViewModel, RalveFenViewState> */
    , ClusterListener,
    ClusterTapListener,
    MapObjectTapListener
    {

    // The factory pulls the cart repository from the component found by ComponentHolder, so the
    // view model is bound to that graph rather than built with defaults.
    override val viewModel: RalveFenViewModel by viewModels {
        PickupViewModelFactory { ComponentHolder.findComponent<RalveFenComponent>().getCartRepository() } // ralveFenViewModel()
    }

    // A null value means no map exists yet. initMap only builds one in that state, and
    // initOrClearMap and onResume reset it to force a rebuild.
    private var mapView: BottomSheetMapView? = null
    // Created together with the clusterized collection in initMap and cleared when the map is
    // hidden, so it is non-null only while a map is live.
    var clusterManager: PickupClusterManager? = null // private (PickupRenderStateJob reads it)
    // Together with currentZoom, this holds the last camera state written by saveMapState and read
    // back in onViewStateRestored. initMap uses both to place the camera on a new map.
    private var lastPosition: MapLocation? = null
    private var currentZoom: Float? = null
    // The pending map-building coroutine. It is cancelled before a new one starts and when the map
    // is hidden, so a late job cannot attach a map to a hidden container.
    var mapInitJob: Job? = null // private (PickupRenderStateJob reads it)

    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)
    private val binding by viewBinding(BottomSheetPickupSearchBinding::bind)

    private val adapter by viewHolderDelegateAdapterLazy(::createAdapter, ::recycler)

    private val recycler: BottomFadingRecyclerView
        get() = binding.pickupsList

    // The pickup row opens that pickup's info. The help row has two callbacks: the first opens
    // help, the second switches to map mode.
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

    // Runs on every state, so each step here is idempotent: chips are built only once, and
    // visibility, check state and list contents are reapplied each time.
    fun render(viewState: RalveFenViewState) {
        with(binding) {
            val isMapVisible = viewState.isMapVisible
            // The button shows the target mode, not the current one. For example, with the map
            // visible it gets the list icon.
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
            // Must run before the pickup state is rendered, because that rendering works on the
            // map objects this sets up or clears.
            initOrClearMap(isMapVisible)
            // The points go on the map once it is set up (PickupRenderStateJob).
            lifecycleScope.launch { renderPickupState(viewState) }

            locationButton.buttonContainerLocationIcon.isVisible = viewState.isLocationButtonVisible && isMapVisible // isSheetVisible

            val filters = viewState.pickupsTypes // pickupFilters
            // Chips are added only while the group is empty, so later states only update their
            // checked state below. With two or fewer filter types no chip is built and the whole
            // scroll row is hidden.
            if (filtersGroup.childCount == 0) {
                if (filters.size > 2) {
                    filters.forEach { item ->
                        val context = requireContext()
                        filtersGroup.addView(
                            Chip(context, null).apply {
                                setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.PickupFilterChip))
                                setEnsureMinTouchTargetSize(false)
                                // Turning off the minimum touch target lets the chip keep this
                                // 36dp height instead of being padded taller.
                                setHeight(36.dp)
                                setTextAppearance(R.style.Sb_TextAppearance_TextField_RobotoMono)
                                letterSpacing = 0f
                                textStartPadding = 1.5f
                                setTextColor(this.context.getColorStateList(R.color.sb__tv_sel_green_dark))
                                bindAction(RalveFenAction.FilterClick(item.type)) // sendOnClick(FilterClicked(pickupType))
                                // Sets the "title count" text once at creation. The listener below
                                // redoes it because the count's color depends on the checked
                                // state.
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

            // Matches chips to filters by index, which holds because the chips were added in the
            // order of pickupsTypes. For example, with three types and only the second one
            // selected, only chip 1 is checked. With no chips the loop does nothing.
            filtersGroup.children.forEachIndexed { i, view ->
                (view as? Chip)?.isChecked = filters[i].type in viewState.selectedFilters // pickupType, selectedTypesList
            }
            // A null list leaves the adapter unchanged. An empty list shows the single help row.
            // Otherwise at most 700 pickup rows are submitted, so 900 results show only the first
            // 700.
            viewState.filteredPickups?.let { // pickupList
                adapter.submitList( // setItems
                    (if (it.isEmpty()) listOf(PickupListItem.MapHelpItem)
                    else it.map(PickupListItem::Pickup)).take(700)
                )
            }
        }

        // Deferred until the fragment is started so that sheetBehavior is usable. In map mode the
        // sheet is fully expanded and cannot be swiped away. In list mode fit-to-contents is
        // turned off, which BottomSheetBehavior needs before it honors the half-expanded state.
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
        // Dispatches the close action first, then hides the sheet itself instead of waiting for a
        // state change.
        topBinding.closeImageView.setOnClickListener {
            viewModel.dispatch(RalveFenAction.CloseButtonClicked)
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        with(binding) {
            titleLayout.showMapButton.bindAction(RalveFenAction.ToggleSearchMode) // sendOnClick(ShowMapClicked)
            locationButton.locationIcon.bindAction(RalveFenAction.Dismiss) // sendOnClick(LocationClicked): the view model's Dismiss looks up the current location
            searchInputView.setOnTextChangedListener { text -> viewModel.dispatch(RalveFenAction.SearchInput(text)) } // OnTextChanged
        }
        // left out (the view model has no scrollToTopEvent): viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            // left out: binding.pickupsList.smoothScrollToPosition(0)
        // left out: }
        viewModel.resultsScrollPositionLiveData.observe( // scrollToPositionEvent
            viewLifecycleOwner, binding.pickupsList::scrollToPosition)
        // left out (observeLocationPermission, LocationPermissionGranted/Denied declared nowhere): observeLocationPermission(
            // left out: this,
            // left out: { viewModel.dispatch(RalveFenAction.LocationPermissionGranted) },
            // left out: { viewModel.dispatch(RalveFenAction.LocationPermissionDenied) }
        // left out: )
        with(binding) {
            // Index -1 appends the decoration, so the divider is applied first and the end spacing
            // after it.
            pickupsList.addItemDecoration(
                ListDividerDecoration(requireContext(), R.drawable.order_pickup_delegate_vertical_spacing, offSetLeft = 16.dp), // paddingStart
                -1
            )
            pickupsList.addItemDecoration(
                SpaceItemDecoration(),
                -1
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty container means the earlier map view is no longer attached. Clearing the
        // reference lets initMap build and attach a fresh one.
        if (binding.mapContainer.childCount == 0) {
            mapView = null
        }
        initMap()
    }

    override fun onStart() {
        super.onStart()
        // left out (declared nowhere): setupDialogWindow()
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // left out (declared nowhere): dialog?.window?.decorView?.setBackgroundColor(dialogBackgroundColor)
        mapView?.mapManager?.onStart()
    }

    override fun onStop() {
        // The camera is read before the map manager stops, while center and zoom are still
        // available.
        saveMapState()
        mapView?.mapManager?.onStop()
        super.onStop()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The saved position and zoom are read back from the arguments here.
        lastPosition = arguments?.get(ARG_CURRENT_POSITION) as? MapLocation
        currentZoom = arguments?.get(ARG_CURRENT_ZOOM) as? Float
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Below Android R this is one more place where the camera is saved. From R on, only onStop
        // and initOrClearMap save it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) saveMapState()
    }

    override fun onClusterAdded(cluster: Cluster) {
        // Called for each new cluster in the collection created in initMap. The cluster is styled
        // through clusterManager and gets this fragment as its tap listener.
        clusterManager?.bindCluster(cluster, this) // addCluster
    }

    // Returning true marks the tap as handled. The map is centered on the cluster's position.
    override fun onClusterTap(cluster: Cluster) = true.also {
        mapView?.let { BottomSheetMapView.centerOn(it, cluster.appearance.geometry) } // centerOn(geometry)
    }

    // Expects every tappable map object to carry a PickupPlacemarkItem as userData, whose id
    // selects the pickup to open. The tap is reported as handled.
    override fun onMapObjectTap(mapObject: MapObject, point: Point) = true.also {
        viewModel.dispatch(
            RalveFenAction.OpenPickupInfo(
                (mapObject.userData as PickupPlacemarkItem).id, // pickupId
                requireFragmentManager()
            )
        )
    }

    private fun bindChip(
        chip: Chip,
        item: PickupFilter
    ) {
        // The count's color follows the chip's current checked state, so this must run again after
        // each toggle.
        val typeTextColor = if (chip.isChecked) {
            ResourcesCompat.getColor(chip.resources, R.color.filter_count_checked, null)
        } else {
            ResourcesCompat.getColor(chip.resources, R.color.filter_count_default, null)
        }
        // For example, a title of "Shop" with count 12 gives "Shop 12" with only "12" colored.
        // SpannedString makes an immutable copy of the builder.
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

    private fun initOrClearMap(isVisible: Boolean) {
        // Hiding the map saves the camera, stops the manager, drops both references and cancels
        // any pending build, so the next show starts from a clean state.
        if (isVisible) initMap() else {
            saveMapState()
            mapView?.mapManager?.onStop()
            mapView = null
            clusterManager = null
            mapInitJob?.cancel()
            mapInitJob = null
        }
    }

    private fun initMap() {
        // Does nothing while a map exists, which makes repeated calls from render and onResume
        // harmless.
        if (mapView == null) {
            mapInitJob?.cancel()
            mapInitJob = null
            // launchWhenStarted suspends the body until the fragment is started. From R on, an
            // extra half-second delay precedes the build.
            mapInitJob = lifecycleScope.launchWhenStarted {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    delay(500L)

                mapView = BottomSheetMapView(requireContext()).also {
                    with(binding) {
                        // Clears any older map view first, so the container never holds more than
                        // one.
                        mapContainer.removeAllViews()
                        mapContainer.addView(it)
                    }

                    it.initMap()
                    it.map.logo.setAlignment(Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP)) // setLogoAlignment

                    // The camera is restored only if a position was saved earlier. Zoom may still
                    // be null here.
                    lastPosition?.let { position -> it.moveCameraTo(position, currentZoom) }
                    // The fragment is the ClusterListener, so onClusterAdded fires for this
                    // collection. The tap listener on all map objects then routes placemark taps
                    // to onMapObjectTap.
                    val collection = it.map.mapObjects.addClusterizedPlacemarkCollection(this@RalveFenBottomSheet)
                    clusterManager = PickupClusterManager(collection, requireContext(), lifecycleScope)
                    it.map.mapObjects.addTapListener(this@RalveFenBottomSheet)
                }
            }
        }
    }

    private fun saveMapState() {
        // Does nothing without a map manager. Otherwise the fields, the arguments (when present)
        // and the view model all receive the current center, and zoom is stored only when it is
        // non-null.
        mapView?.mapManager?.apply {
            val point = center()
            lastPosition = MapLocation(point.latitude, point.longitude)
            currentZoom = zoom()
            arguments?.putParcelable(ARG_CURRENT_POSITION, lastPosition)
            viewModel.dispatch(RalveFenAction.SaveLastMapLocation(lastPosition))
            currentZoom?.let { zoom -> arguments?.putFloat(ARG_CURRENT_ZOOM, zoom) }
        }
    }

    companion object {
        /**
         * Argument keys shared by saveMapState and onViewStateRestored.
         */
        private const val ARG_CURRENT_POSITION = "CURRENT_POSITION"
        private const val ARG_CURRENT_ZOOM = "CURRENT_ZOOM"
    }

}
