/*
 * Bottom sheet that asks the user to confirm deleting the delivery address passed in the
 * edit-address nav args. It shows that address, forwards the delete tap to DeleteAddressViewModel,
 * and renders the view model's loading and warning state. The secondary button logs delete-later,
 * reopens the edit-address screen and closes the sheet. Its DI component is built from the
 * context's dependency map and reached through ComponentHolder for both injection and the view
 * model.
 */
package app.deleteaddress

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import crashreport.cache.TypeKeyed
import di2.AppComponentBuilders
import app.utils.getComponentDependencies
import deleteaddressdi.DeleteAddressComponent
import deleteaddressdi.DeleteAddressDependencies
import app.lifecycle.OwnerResolver as ComponentHolder
import screens.DeleteAddressComponentFactory
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.nav.args.EditAddressNavArgs
import ru.teldevex.petshop.core_ui.databinding.BottomSheetDeleteWithValueBinding
import app.R
import app.dialog.BaseBottomSheetFragment
import app.ui.binding.viewBinding

class DeleteWithValueBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_delete_with_value), TypeKeyed<DeleteAddressComponent> {

    override val viewModel by viewModels<DeleteAddressViewModel>(
        factoryProducer = {
            DeleteViewModelFactory {
                // Called only when the fragment's ViewModelStore has no instance yet, so the view
                // model and its args outlive configuration changes.
                ComponentHolder.componentOf(this).deleteAddressViewModelFactory()
                    .create(navArgs as EditAddressNavArgs)
            }
        }
    )
    private val binding by viewBinding(BottomSheetDeleteWithValueBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (navArgs as EditAddressNavArgs).run {
            oldAddress?.run {
                // trimEnd drops any trailing whitespace the format leaves when house or block are
                // empty.
                val streetFull =
                    resources.getString(
                        R.string.shops_address_full,
                        street.fullValue,
                        house.fullValue.orEmpty(),
                        block?.fullValue.orEmpty()
                    ).trimEnd()
                val apartment =
                    flat?.fullValue?.let { ", " + resources.getString(R.string.shops_apartment, it) }.orEmpty()
                binding.detailView.text = streetFull + apartment + "\n${city.fullValue.orEmpty()}"
            }
        }
        binding.labelView.text = getString(R.string.delete_address)
        // Mirrors kind 0 of ClickDispatcher: log the action, reopen the edit screen with the same
        // args, then dismiss.
        binding.buttonSecondary.setOnClickListener { viewModel.handleAction(DeleteAddressAction.DeleteLater)
            DeleteAddressComponentFactory().show(
                (navArgs) as EditAddressNavArgs,
                parentFragmentManager
            )
            dismiss()
        }

        bindClick(binding.deleteButton, DeleteAddressAction.ConfirmDelete)
    }

    override fun render(viewState: ViewState) {
        with(viewState as DeleteAddressViewState) {
            binding.deleteButton.loading = isLoading
            // While deleting, the later button is disabled so delete-later cannot run
            // mid-deletion.
            binding.buttonSecondary.isEnabled = !isLoading
            binding.warning.isVisible = isWarningVisible
        }
    }

    override fun compute(): DeleteAddressComponent {
        // Expects the context's dependency map to hold DeleteAddressDependencies; a missing entry
        // makes the cast throw.
        val dependencies =
            requireContext().getComponentDependencies()[DeleteAddressDependencies::class.java] as DeleteAddressDependencies
        return DeleteAddressComponent(dependencies)
    }

    override fun inject() = ComponentHolder.componentOf(this).inject(this)

    private object ComponentInstanceFilter : (Any) -> Boolean {

        override fun invoke(component: Any): Boolean = component is AppComponentBuilders

        override fun toString(): String = AppComponentBuilders::class.java.simpleName
    }

    companion object
}
