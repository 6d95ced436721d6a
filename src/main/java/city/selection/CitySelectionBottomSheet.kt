/*
 * Shows a bottom sheet where the user searches for and picks a city. Every user event goes to
 * CitySelectionViewModel as a CitySelectionAction, and the list and help button are drawn from
 * whatever CitySelectionViewState reaches render. The fragment builds its own
 * CitySelectionComponent from dependencies found on the context, and releaseComponent evicts it by
 * key. A tapped city is kept in selectionData and sent to the view model again in onDismiss, with
 * null when nothing was picked. Adapter delegates are registered in onViewCreated before the first
 * Refresh is sent.
 */
package city.selection

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomSheetFragment
import app.presenter.CitySelectionComponent
import app.cityreplacedi.CitySelectionDependencies as ViewDelegate
import app.analytics.keys.ScreenName
import app.base.viewmodel.StringResources
import app.presenter.BottomSheetHeaderType
import app.lifecycle.OwnerResolver
import app.utils.getComponentDependencies
import app.ui.binding.viewBinding
import app.ui.util.putParcelableArgument
import app.ui.view.KeyboardHelper
import app.ui.view.RoundedCornerClip
import app.ui.view.LambdaOutlineProvider as RoundedCornerOutlineProvider
import app.ui.view.ElevationScrollListener as SearchScrollListener
import app.ui.view.setOnSingleTapListener
import ui.layout.util.DimensionUtils
import crashreport.cache.TypeKeyed
import app.resources.fragmentAdapterDelegate
import app.cityselection2.CitySelectedAdapterDelegate as CityDelegate
import app.cityselection2.SpacerAdapterDelegate as EmptyDelegate
import app.cityselection2.HeaderAdapterDelegate as HeaderDelegate
import app.cityselection2.DividerAdapterDelegate as LoadingDelegate
import app.cityselection2.SpacingItemDecoration as SpacingDecoration
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import city.selection.CitySelectionAction as CitySelectionEvents
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionAdapter as CitiesAdapter
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState
import ru.teldevex.petshop.core_ui.databinding.TopCloseBottomSheetBinding
import ru.teldevex.petshop.feature_city_selection.R
import ru.teldevex.petshop.feature_city_selection.databinding.FragmentCitySelectionBottomSheetBinding

class CitySelectionBottomSheet :
    BaseBottomSheetFragment(R.layout.fragment_city_selection_bottom_sheet),
    TypeKeyed<CitySelectionComponent> {

    /**
     * Hides the keyboard each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        KeyboardHelper.hide(this)
    }

    /**
     * Holds the last city tapped in the list. It stays null until the item handler runs, and
     * onDismiss sends it unchanged.
     */
    var selectionData: CitySelectionState.CitySelectionData? = null
    private val binding by viewBinding(FragmentCitySelectionBottomSheetBinding::bind)
    private val headerBinding by viewBinding(TopCloseBottomSheetBinding::bind)

    /**
     * Built by the factory that OwnerResolver resolves for this fragment, seeded with the
     * navigation arguments.
     */
    override val viewModel: CitySelectionViewModel by viewModels {
        OwnerResolver.resolve(this).factory().create(navArgs())
    }

    private val listAdapter: CitiesAdapter by fragmentAdapterDelegate(::createAdapter, ::recycler)

    private val recycler: BottomFadingRecyclerView
        get() = binding.citiesRecycler

    private fun createAdapter() = CitiesAdapter()

    override val screenType = ScreenName.City

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val header = headerBinding
        val action = { viewModel.handleAction(CitySelectionEvents.OnClose) }
        // ACTION and CANCEL both switch to the cancel label and hide the close label. CLOSE keeps
        // the layout's own visibility and only wires the close label. Every branch sends OnClose,
        // and CitySelectionLauncher always passes CLOSE.
        when ((navArgs<CitySelectionNavArgs>()).bottomSheetHeaderType) {
            BottomSheetHeaderType.ACTION, BottomSheetHeaderType.CANCEL -> {
                header.cancelText.setOnClickListener { action() }
                header.closeText.visibility = View.GONE
                header.cancelText.visibility = View.VISIBLE
            }

            BottomSheetHeaderType.CLOSE -> {
                header.closeText.setOnClickListener { action() }
            }
        }

        binding.citiesRecycler.addItemDecoration(
            SpacingDecoration(),
            RecyclerView.NO_POSITION
        )

        // Tracks scrolling of the city list with topSearchLayout as the elevated view; the third
        // argument is passed as 8.
        val scrollListener = SearchScrollListener(
            view = binding.citiesRecycler,
            elevatedView = binding.topSearchLayout,
            8
        )
        binding.citiesRecycler.addOnScrollListener(scrollListener)

        listAdapter.addDelegate(HeaderDelegate())
        listAdapter.addDelegate(LoadingDelegate())
        listAdapter.addDelegate(EmptyDelegate())
        listAdapter.addDelegate(CityDelegate())
        // Stores the city before sending SelectCity, so onDismiss can still report it if the sheet
        // closes right afterwards.
        listAdapter.itemHandler = { city -> selectionData = city; viewModel.handleAction(CitySelectionEvents.SelectCity(city)) }

        // Runs on every view creation, so a recreated view requests data again.
        viewModel.handleAction(CitySelectionEvents.Refresh)

        // Each text change sends its own SearchInput action, with no debounce here.
        binding.searchInput.setOnTextChangedListener { query ->
            viewModel.handleAction(CitySelectionEvents.SearchInput(query))
        }
        bindClick(binding.helpButton, CitySelectionEvents.HelpButtonClick(childFragmentManager))

        binding.topSearchLayout.outlineProvider =
            RoundedCornerOutlineProvider(
                RoundedCornerClip(
                    view = binding.topSearchLayout,
                    radius = DimensionUtils.dpToPx(4)
                )
            )

        // Whenever the keyboard helper's callback fires, focus is taken off the search field if it
        // holds it.
        KeyboardHelper.observe(this) {
            if (binding.searchInput.hasFocus()) {
                binding.searchInput.clearFocus()
            }
        }
        binding.citiesRecycler.setOnSingleTapListener()
    }

    /**
     * The cast fails if the context's dependency lookup has no CitySelectionDependencies entry or
     * holds a value of another type.
     */
    override fun compute(): CitySelectionComponent {
        // The parent component is the root the app's screens and DialogHost take (App.dependencies), so the
        // chosen city goes to the dialog coordinator that DialogHost collects.
        val dependencies = requireContext().getComponentDependencies()[ViewDelegate::class.java] as ViewDelegate
        return CitySelectionComponent(
            StringResources(),
            dependencies
        )
    }

    fun releaseComponent() {
        OwnerResolver.evictor.evict(key())
    }

    /**
     * Sends OnSwipeDown before dismissing. The dismissal then reaches onDismiss, which still
     * reports selectionData.
     */
    override fun onBackPressed() {
        viewModel.handleAction(CitySelectionEvents.OnSwipeDown)
        this.dismiss()
    }

    /**
     * isErrorState sets the help button's visibility first. A non-null cities list overrides it
     * below, while a null one leaves both the list and that visibility as they are.
     */
    override fun render(state: ViewState) { val viewState = state as CitySelectionViewState
        binding.helpButton.isVisible = viewState.isErrorState

        viewState.cities?.let { cities ->
            val loadingStates = arrayListOf(CitySelectionState.Loading)
            val startLayout = arrayListOf(CitySelectionState.Empty)
            if (cities.isEmpty()) {
                listAdapter.submitList(startLayout + loadingStates + CitySelectionState.Failure)
                binding.helpButton.visibility = View.VISIBLE
            } else {
                listAdapter.submitList(startLayout + loadingStates + cities)
                binding.helpButton.visibility = View.GONE
            }
        }
    }

    /**
     * Reports the selection, or null, before the base class finishes the dismissal, so the
     * consumer hears about every close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.handleAction(CitySelectionEvents.NotifyCitySelectionConsumer(selectionData))
        super.onDismiss(dialog)
    }

    companion object Factory {

        const val INIT_ARGS = "INIT_ARGS"


        /**
         * Stores args as a parcelable argument under INIT_ARGS on a new instance.
         */
        fun newInstance(args: CitySelectionNavArgs): CitySelectionBottomSheet {
            return CitySelectionBottomSheet().apply {
                putParcelableArgument(INIT_ARGS, args)
            }
        }
    }

    /**
     * Matches only CitySelectionDependencies instances, and toString returns that type's simple
     * name.
     */
    object ComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean {
            return component is ViewDelegate
        }

        override fun toString(): String = ViewDelegate::class.java.simpleName
    }
}
