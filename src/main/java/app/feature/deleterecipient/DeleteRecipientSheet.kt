package app.feature.deleterecipient

import addrecipient.AddRecipientNavArgs
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.dialog.BaseBottomSheetFragment
import app.profile.mydata.MyDataDependencies as AppComponent
import app.profile.mydata.ProviderViewModelFactory
import app.ui.binding.viewBinding
import app.ui.util.putParcelableArgument
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.feature_add_recipient.databinding.BottomSheetDeleteRecipientBinding
import ru.teldevex.petshop.feature_profile.R

/**
 * Asks whether to delete the recipient of its args (declared nowhere; written from its callers in the style of AddRecipientBottomSheet:
 * the edit sheet's delete opens it with its AddRecipientNavArgs; its delete button dispatches Submit).
 */
class DeleteRecipientSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_delete_recipient) {

    private val binding by viewBinding(BottomSheetDeleteRecipientBinding::bind)
    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    override val viewModel: DeleteRecipientViewModel by ViewModelLazy(DeleteRecipientViewModel::class, { viewModelStore }, {
        ProviderViewModelFactory { viewModelFactory.create(navArgs()) }
    })

    /** Filled by the component (inject); builds the view model from the sheet's arguments. */
    lateinit var viewModelFactory: DeleteRecipientViewModel.Factory

    override fun inject() {
        retainedDepsOf<AppComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBinding.cancelText.setOnClickListener { dismiss() }
        // The sheet closes once the recipient is deleted (the view model's closeScreen), so the request outlives no sheet.
        binding.deleteButton.setOnClickListener { viewModel.dispatch(DeleteRecipientEvent.Submit) }
    }

    companion object {
        fun newInstance(args: AddRecipientNavArgs) = DeleteRecipientSheet().putParcelableArgument("INIT_ARGS", args)
    }
}
