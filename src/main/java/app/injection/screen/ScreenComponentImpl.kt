package app.injection.screen

import app.base.viewmodel.StringResources
import app.selectitem.SelectItemFragment
import app.selectitem.SelectItemNavArgs
import app.selectitem.SelectItemViewModel

/**
 * The pick-one sheet's component: the sheet finds it in the component store (SelectItemFragment.compute) and
 * builds its view model through it, from the application component's [ScreenInjector].
 */
class ScreenComponentImpl(
    private val strings: StringResources,
    private val parent: ScreenInjector,
) {
    /** The sheet has no injected fields: its view model comes from [selectItemViewModelFactory]. */
    fun inject(fragment: SelectItemFragment) = Unit

    fun selectItemViewModelFactory(): SelectItemViewModel.SelectItemViewModelFactoryAssisted =
        object : SelectItemViewModel.SelectItemViewModelFactoryAssisted {
            override fun create(args: SelectItemNavArgs): SelectItemViewModel =
                SelectItemViewModel(args, parent.screenDependencies(), parent.selectionAction())
        }
}
