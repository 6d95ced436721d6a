package app.screen3

import app.resources.fragmentAdapterDelegate
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.screens.BaseTopBarFragment as BaseContentFragment
import app.lifecycle.ComponentHolder
import app.di5.ApplicationComponentImpl
import app.pickup4.BonusFilter
// left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): import base.TopBarScrollListener
import ui.map.clusters.ClusterPlacemarkRenderer as ClusterController // clusters.ClusterController
import ui.map.clusters.PickupPlacemarkItem // clusters.PickupPlacemarkItem
import ui.map.clusters.toPickupItems as toPlacemarkItems // clusters.toPlacemarkItems
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
// left out (component.MoreComponent, navigation.AppNavigator declared nowhere; app/more2/MoreComponent is out for good; the root builds the view model): import component.MoreComponent
import databinding.FragmentStoresBinding
import databinding.IncludeStoresContentActionsBinding
import decoration.ListOffsetDecoration
import divider.SeparatorDecoration
import errors.toErrorState
// left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): import extensions.setShadowOutline
import app.ui.view.setStartDrawable
import extensions.setupViewPool
import javax.inject.Inject
import keyboard.observeKeyboardVisibility
import kotlinx.coroutines.launch
import geo.GeoPoint as Coordinates // location.Coordinates
// left out (component.MoreComponent, navigation.AppNavigator declared nowhere; app/more2/MoreComponent is out for good; the root builds the view model): import navigation.AppNavigator
import app.R
import app.screen3.StoresState as StoresViewState
import ru.teldevex.petshop.core_ui.map.BottomSheetMapView
import storelist.CitiesTitleDelegate
import storelist.CityItemDelegate
import storelist.EmptyCityDelegate
import storelist.NoStoresDelegate
import storelist.StoreItemDelegate
import storelist.StoreListItem
import storelist.StoresAdapter
import storelist.StoresDiffCallback
import tabcontainer.TabControllerFragment
import ui.layout.util.dpToPx
import viewbinding.viewBindings

class StoresFragment : BaseContentFragment<Parcelable, StoresViewState, StoresEvent, StoresViewModel>(R.layout.fragment_stores),
    ClusterListener,
    ClusterTapListener,
    MapObjectTapListener {

    val binding by viewBindings(this) { FragmentStoresBinding.bind(requireView()) }
    val actionsBinding by viewBindings(this) { IncludeStoresContentActionsBinding.inflate(layoutInflater, contentContainer, false) }

    private var clusterController: ClusterController? = null

    private var currentPoint: Coordinates? = null

    private var currentZoom: Float? = null

    // left out (component.MoreComponent, navigation.AppNavigator declared nowhere; app/more2/MoreComponent is out for good; the root builds the view model): @Inject
    // left out (component.MoreComponent, navigation.AppNavigator declared nowhere; app/more2/MoreComponent is out for good; the root builds the view model): lateinit var navigator: AppNavigator

    private var mapView: BottomSheetMapView? = null

    override val primaryAction: StoresEvent get() = StoresEvent.InfoButtonClick(parentFragmentManager) // helpClickEvent = StoresEvent.HelpClick

    override val secondaryAction: StoresEvent = StoresEvent.ShowFilters // retryClickEvent = StoresEvent.Refresh

    val showsSystemInsets: Boolean = true

    override val hasAnimatedTopBar: Boolean get() = true

    override val viewModel: StoresViewModel
        by ViewModelLazy(
            viewModelClass = StoresViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { ViewModelFactory { ComponentHolder.get<ApplicationComponentImpl>().storesViewModel() } })

    private val storesAdapter: StoresAdapter by fragmentAdapterDelegate(
        adapterProvider = ::createStoresAdapter,
        recyclerViewProvider = ::storesRecycler
    )

    private val storesRecycler: RecyclerView
        get() = binding.contentLayout.storesList

    /**
     * Injection runs before super.onAttach so the navigator is set before any base class code may
     * use it.
     */
    override fun onAttach(context: Context) {
        // left out (component.MoreComponent, navigation.AppNavigator declared nowhere; app/more2/MoreComponent is out for good; the root builds the view model): OwnerResolver.findInAppScope<MoreComponent>().inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map and cluster controller belong to the destroyed view and are dropped so they are
        // not reused or leaked.
        mapView = null
        clusterController = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before API 30 the camera position is stored here as well as in onStop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            saveMapState()
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started only when the map already has a manager; the global MapKit start and
        // stop are paired with this view's start and stop.
        mapView?.mapManager?.let {
            MapKitFactory.getInstance().onStart()
            it.mapView.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        val fragments = (requireActivity() as AppCompatActivity).supportFragmentManager.fragments
        val visibleFragments = mutableListOf<Fragment>()
        fragments.forEach {
            if (it.isVisible) visibleFragments.add(it)
        }
        // Only the first visible fragment is checked; TabLeft is sent when that fragment is a
        // TabControllerFragment, meaning the user moved to another tab rather than deeper into
        // this one.
        val visibleFragment = visibleFragments.getOrNull(0)
        if (visibleFragment is TabControllerFragment) {
            // left out (StoresEvent has no TabLeft; the view model reacts to no tab change): viewModel.dispatch(StoresEvent.TabLeft)
        }
        // The camera is saved before the map is stopped so target and zoom are still readable from
        // the map manager.
        saveMapState()
        mapView?.mapManager?.let {
            MapKitFactory.getInstance().onStop()
            it.mapView.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = actionsBinding.root
        contentContainer?.isVisible = true
        contentContainer?.addView(root)
        // stands twice: MviFragment renders the view model's mediator: viewModel.viewState.observe(viewLifecycleOwner) { state -> render(state) }
        setupTopBar()
        // The map is set up once per view; onDestroyView resets mapView so a recreated view sets
        // it up again.
        if (mapView == null) {
            binding.contentLayout.storesMap.let { userMapView ->
                userMapView.initMap()
                userMapView.map.logo.setAlignment(
                    Alignment(
                        HorizontalAlignment.RIGHT,
                        VerticalAlignment.TOP
                    )
                )
                // A camera position kept from an earlier view is restored; the zoom may be null
                // when nothing was saved.
                currentPoint?.let { point -> userMapView.moveCameraTo(point, currentZoom) } // setCameraPosition
                clusterController = ClusterController(
                    userMapView.map.mapObjects.addClusterizedPlacemarkCollection(this),
                    requireContext(),
                    lifecycleScope
                )
                userMapView.map.mapObjects.addTapListener(this)
                mapView = userMapView
            }
        }
        actionsBinding.modeButton.buttonContainer.setOnClickListener { viewModel.dispatch(StoresEvent.ShowStores) } // sendOnClick(StoresEvent.SwitchMode)
        actionsBinding.locationButton.locationIcon.setOnClickListener { viewModel.dispatch(StoresEvent.LocationClick) }
        animatedTopBar?.searchInputView?.setOnTextChangedListener { text ->
            viewModel.dispatch(StoresEvent.SearchInput(text)) // SearchTextChanged(text.toString())
        }
        // left out (StoresViewModel has no clearSearchEvent): viewModel.clearSearchEvent.observe(viewLifecycleOwner) {
            // left out (StoresViewModel has no clearSearchEvent): animatedTopBar?.getSearchInputView()?.clearFocus()
        // left out (StoresViewModel has no clearSearchEvent): }
        val actions = actionsBinding
        // The action buttons are hidden while the keyboard is open and shown again when it closes.
        observeKeyboardVisibility(
            this,
            { actions.root.isVisible = false },
            { actions.root.isVisible = true }
        )
        viewModel.location.observe(viewLifecycleOwner) { coordinates -> // mapCameraTarget
            mapView?.moveCameraTo(coordinates, currentZoom) // setCameraPosition
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only the zoom is read back from the arguments; the point survives in currentPoint and
        // through MapPositionChanged sent to the view model.
        currentZoom = arguments?.get(CURRENT_ZOOM) as? Float
    }

    override fun render(viewState: StoresViewState) {
        val isContent = viewState is StoresViewState.Content
        actionsBinding.root.isVisible = isContent
        when (viewState) {
            is StoresViewState.Loading -> {
                // The Loading state clears chips and list rows so the next Content render rebuilds
                // the chips from scratch.
                binding.stateSwitcher.showChildWithId(R.id.stores_loading)
                with(binding.contentLayout) {
                    chipGroup.removeAllViews()
                    storesList.removeAllViews()
                    storesList.setupViewPool()
                    // The animator is detached while the empty list is submitted and restored
                    // right after, so clearing the list is not animated.
                    with(storesList.itemAnimator) {
                        storesList.itemAnimator = null
                        lifecycleScope.launch {
                            storesAdapter.submitItems(emptyList())
                        }
                        storesList.itemAnimator = this
                    }
                }
            }
            is StoresViewState.Content -> {
                animatedTopBar?.setSearchInputVisible(null, viewState.isSearchInputVisible)
                with(binding.contentLayout) {
                    viewState.currentCityInfo?.let { cityInfo ->
                        citySelector.setCityInfo(cityInfo)
                        citySelector.setCitySelectionAction { _, _ ->
                            viewModel.dispatch(StoresEvent.OpenCitySelection(parentFragmentManager)) // CitySelectionClick
                        }
                        val filters = viewState.storesTypes
                        with(chipGroup) {
                            // Chips are built only once, while the group is empty; later renders
                            // only update checked state, so a changed filter list keeps the old
                            // chips until Loading clears the group.
                            if (childCount == 0) {
                                // A single filter gives no choice, so the chip row is hidden and
                                // no chips are created.
                                filtersScroll.isVisible = filters.size > 1
                                if (filters.size > 1) {
                                    filters.forEach { filter ->
                                        val context = requireContext()
                                        val chip = Chip(context, null)
                                        chip.setChipDrawable(
                                            ChipDrawable.createFromAttributes(context, null, 0, R.style.StoresChip) // 2131886332: no style range of this build
                                        )
                                        chip.setEnsureMinTouchTargetSize(false)
                                        chip.setHeight(36.dpToPx())
                                        chip.setTextAppearance(R.style.StoresChipText) // 2131886488
                                        chip.setLetterSpacing(0.0f)
                                        chip.setTextStartPadding(1.5f)
                                        chip.setTextColor(chip.context.getColorStateList(R.color.stores_chip_text))
                                        chip.setOnClickListener { viewModel.dispatch(StoresEvent.FilterClick(filter.type)) }
                                        setChipText(chip, filter)
                                        // The count colour follows the checked state, so the text
                                        // is rebuilt on every check change.
                                        chip.setOnCheckedChangeListener { _, _ -> setChipText(chip, filter) }
                                        addView(chip)
                                    }
                                }
                            }
                            // Chips are matched to filters by position, so the chip order must
                            // equal viewState.filters order; a filters list shorter than
                            // childCount would throw here.
                            for (index in 0 until childCount) {
                                val chip = getChildAt(index)
                                if (chip is Chip) {
                                    chip.setChecked(viewState.selectedFilters.contains(filters[index].type))
                                }
                            }
                        }
                        actionsBinding.locationButton.buttonContainerLocationIcon.isVisible =
                            viewState.isLocationButtonVisible && viewState.isMapVisible
                        val stores = viewState.filteredStores
                        val source = viewState.cities
                        val isNotEmptyStores = source.isNotEmpty()
                        // Cities take priority: when the city list is not empty a header, a title
                        // and the cities are shown instead of stores, even if stores exist.
                        val items = when {
                            isNotEmptyStores -> {
                                listOf(
                                    StoreListItem.EmptyCityHeader,
                                    StoreListItem.OtherCitiesTitle
                                ) + source.map(StoreListItem::CityItem)
                            }
                            stores.isEmpty() -> listOf(StoreListItem.NoStores)
                            else -> {
                                stores.map(StoreListItem::StoreItem)
                            }
                        }
                        // The list is capped at the first 700 items.
                        storesAdapter.submitItems(items.take(700))
                        // The first render with stores on this list adds two decorations and the
                        // observer; they are inserted at the end of the decoration list.
                        if (stores.isNotEmpty() && storesList.itemDecorationCount == 0) {
                            with(storesList) {
                                setupViewPool()
                                viewModel.scrollReset.observe(viewLifecycleOwner, this::scrollToPosition)
                                addItemDecoration(ListOffsetDecoration(), -1)
                                addItemDecoration(
                                    SeparatorDecoration(
                                        requireContext(),
                                        R.drawable.shape_separator,
                                        offSetLeft = 16.dpToPx()
                                    ), -1
                                )
                            }
                        }
                        val isMap = viewState.isMapVisible
                        with(actionsBinding.modeButton.buttonText) {
                            // The button names the mode the user can switch to, so the map mode
                            // shows the list label and icon, and the other way round.
                            val (messageId, iconId) = if (isMap) {
                                R.string.list_go_to_map_btn_title to R.drawable.ic_map
                            } else {
                                R.string.list_go_to_list_btn_title to R.drawable.ic_list
                            }
                            setStartDrawable(ContextCompat.getDrawable(requireContext(), iconId))
                            setText(messageId)
                        }
                        storesMap.isVisible = isMap
                        storesList.isVisible = !isMap
                        // Placemarks are pushed only in map mode, so list mode does not rebuild
                        // clusters.
                        if (viewState.isMapVisible) { // isMapMode()
                            clusterController?.showPlacemarks(stores.toPlacemarkItems())
                        }
                        binding.stateSwitcher.showChildWithId(R.id.stores_content)
                        // The action buttons stay hidden while the city list is shown, overriding
                        // the earlier visibility set from isContent.
                        actionsBinding.root.isVisible = source.isEmpty()
                    }
                }
            }
            is StoresViewState.Error -> {
                binding.stateSwitcher.showChildWithId(R.id.stores_error)
                animatedTopBar?.setSearchInputVisible(null, false)
                val errorState = viewState.error.toErrorState()
                with(binding.noConnectionLayout) {
                    descriptionTextView.setText(errorState.description)
                    captionTextView.setText(errorState.title)
                    iconImageView.setImageResource(errorState.icon)
                    helpButton.setOnClickListener { viewModel.dispatch(primaryAction) } // sendOnClickOnce(helpClickEvent)
                    retryButton.setOnClickListener { viewModel.dispatch(StoresEvent.ShowFilters) } // sendOnClickOnce(StoresEvent.Retry)
                }
            }
        }
    }

    private fun setupTopBar() = with(animatedTopBar) {
        // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): this?.setupSearchBar(
            // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): getString(R.string.tab_bar_delivery_stores_title),
            // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): getString(R.string.screen_delivery_stores_search_hint),
            // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): getString(2131821072)
        // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): ) {
            // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): viewModel.dispatch(StoresEvent.BackClick)
        // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): }
        // left out (StoresEvent has no SearchSubmit; the view model filters on every input): this?.setSearchBarEnterAction {
            // left out (StoresEvent has no SearchSubmit; the view model filters on every input): viewModel.dispatch(StoresEvent.SearchSubmit)
        // left out (StoresEvent has no SearchSubmit; the view model filters on every input): }
        // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): this?.setShadowOutline()
        // left out (top bar: TopBarScrollListener, setShadowOutline, scrollContainer, AnimatedTopBar.setupSearchBar declared nowhere): (scrollContainer as? NestedScrollView)?.setOnScrollChangeListener(TopBarScrollListener(this))
        this?.searchInputView?.setHint(getString(R.string.screen_delivery_stores_search_hint))
    }

    private fun createStoresAdapter(): StoresAdapter {
        val adapter = StoresAdapter(StoresDiffCallback())
        adapter.addDelegate(CityItemDelegate { city ->
            viewModel.dispatch(StoresEvent.SelectCity(city)) // CityClick(city)
        })
        adapter.addDelegate(StoreItemDelegate(
            { store -> viewModel.dispatch(StoresEvent.OpenPickupInfo(store.id, childFragmentManager)) }, // StoreDetailsClick(store); the stores' own: the details step aside with them for the photo viewer
            { store -> viewModel.dispatch(StoresEvent.StoreRouteClick(store)) }
        ))
        adapter.addDelegate(EmptyCityDelegate {
            viewModel.dispatch(StoresEvent.OpenCitySelection(parentFragmentManager)) // ChangeCityClick
        })
        adapter.addDelegate(CitiesTitleDelegate())
        adapter.addDelegate(NoStoresDelegate {
            viewModel.dispatch(StoresEvent.FilterClick(BonusFilter.ALL)) // ResetFiltersClick
        })
        return adapter
    }

    /**
     * Writes the camera into the arguments, the fields and the view model; it does nothing when
     * the map has no manager yet.
     */
    fun saveMapState() {
        mapView?.mapManager?.let {
            val point = it.currentTarget() // getCameraTarget()
            currentPoint = Coordinates(point.latitude, point.longitude)
            currentZoom = mapView?.mapManager?.currentZoom() // getZoom()
            arguments?.putParcelable(CURRENT_POINT, currentPoint)
            viewModel.dispatch(StoresEvent.SaveLastMapLocation(currentPoint)) // MapPositionChanged
            // The zoom is stored only when present, so a null zoom leaves the earlier argument
            // value in place.
            currentZoom?.let { zoom ->
                arguments?.putFloat(CURRENT_ZOOM, zoom)
            }
        }
    }

    override fun onClusterAdded(cluster: Cluster) {
        clusterController?.bindCluster(cluster, this) // setupCluster
    }

    /**
     * The camera moves to the cluster's position, with no zoom given.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        // left out (StoresEvent has no ClusterClick; the view model reacts to no cluster tap): viewModel.dispatch(StoresEvent.ClusterClick)
        val appearanceMarkCoordinates =
            cluster.appearance.geometry // getAppearance().getGeometry()
        mapView?.animateTo(Coordinates(appearanceMarkCoordinates.latitude, appearanceMarkCoordinates.longitude), null) // animateTo(point)
        // Returning true marks the tap as handled so the map does not process it further.
        return true
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Every tappable placemark is expected to carry a PickupPlacemarkItem as user data; any
        // other object makes this cast throw.
        val storeId = (mapObject.userData as PickupPlacemarkItem).id
        val activity = this.activity
        viewModel.dispatch(StoresEvent.OpenPickupInfo(storeId, childFragmentManager)) // StoreClick(storeId, activity); the list row's fragment manager
        return true
    }

    companion object {
        private const val CURRENT_ZOOM: String = "CURRENT_ZOOM"
        private const val CURRENT_POINT: String = "CURRENT_POSITION"

        fun newInstance(): StoresFragment = StoresFragment()

        // Filter title followed by the count, coloured by the chip's checked state
        fun setChipText(chip: Chip, filter: PickupFilter) {
            val color = if (chip.isChecked) {
                ResourcesCompat.getColor(chip.resources, R.color.stores_chip_count_checked, null)
            } else {
                ResourcesCompat.getColor(chip.resources, R.color.stores_chip_count, null)
            }
            val builder = SpannableStringBuilder()
            builder.append(filter.title)
            builder.append(" ")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text added before or
            // after the count.
            builder.append(filter.count.toString(), ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            chip.text = SpannedString(builder)
        }
    }
}
