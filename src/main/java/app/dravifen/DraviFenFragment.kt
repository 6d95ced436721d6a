/*
 * Shows the city replace bottom sheet, which offers keeping the current city, switching to the new
 * one or choosing another. Its component is built from dependencies found in ComponentStore, and
 * the viewmodel is created lazily from the injector with the screen's nav args. Each render writes
 * both city names and the loading flag into the buttons and binds each button to its action.
 * Cancelling the sheet reaches the viewmodel as a dismiss.
 */
package app.dravifen

import android.content.DialogInterface
import androidx.lifecycle.ViewModelLazy
import app.analytics.TrackedScreen
import app.dialog.BaseBottomSheetFragment
import app.cityreplacedi.DraviFenComponentImpl
import app.cityreplacedi.CitySelectionDependencies as DraviFenDependencies
import app.cityreplacedi.CitySelectionDependencies
import app.commonmodules.CommonModule
import app.lifecycle.ComponentStore
import crashreport.cache.TypeKeyed
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import by.kirich1409.viewbindingdelegate.viewBinding
import app.R
import ru.teldevex.petshop.feature_city_selection.databinding.FragmentDraviFenBottomnSheetBinding

class DraviFenFragment : BaseBottomSheetFragment(R.layout.fragment_city_replace_bottomn_sheet), TrackedScreen, TypeKeyed<DraviFenComponentImpl> {
    
    /**
     * Created on first access through ViewModelFactory, which calls the injector's create with
     * navArgs(); the viewModel override exposes this same instance.
     */
    private val vm by ViewModelLazy(DraviFenViewModel::class, { viewModelStore }, { ViewModelFactory { ComponentStore.injectorOf(this).create(navArgs()) } })
    val binding by viewBinding(FragmentDraviFenBottomnSheetBinding::bind)
    
    override val viewModel get() = vm
    
    override fun createComponent(): DraviFenComponentImpl {
        val dependencies = ComponentStore.find(DependencyMatcher()) as DraviFenDependencies
        return DraviFenComponentImpl(CommonModule(), dependencies)
    }
    
    override fun render(viewState: ViewState) {
        val state = viewState as DraviFenViewState
        
        // A null city gives an empty short name, so the text is still formatted.
        binding.saveCurrentCityButton.text = requireContext().getString(R.string.city_replace_save_city, state.oldCity?.shortName.orEmpty())
        binding.replaceCityButton.setText(requireContext().getString(R.string.city_replace_choose_another_city, state.newCity?.shortName.orEmpty()))
        binding.replaceCityButton.loading = state.isLoading
        
        bindClick(binding.saveCurrentCityButton, DraviFenAction.SaveCurrentCityClick)
        bindClick(binding.replaceCityButton, DraviFenAction.ReplaceCityClick)
        // The parent fragment manager is passed so the selection dialog is not shown from this
        // sheet's own child manager.
        bindClick(binding.selectCityButton, DraviFenAction.OnChooseAnotherCityClick(parentFragmentManager))
    }
    
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        
        vm.dispatch(DraviFenAction.DismissClick)
    }
    
    override fun inject() {
        ComponentStore.injectorOf(this).inject(this)
    }

    class DependencyMatcher : (Any) -> Boolean {
        override fun invoke(component: Any): Boolean {
            return component is CitySelectionDependencies
        }

        override fun toString(): String {
            return CitySelectionDependencies::class.java.simpleName
        }
    }

    companion object
}
