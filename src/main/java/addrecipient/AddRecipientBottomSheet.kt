package addrecipient

// left out (addrecipient.di declared nowhere; the root injects the sheet, as EditNameBottomSheet): import addrecipient.di.AddRecipientDependencies
// left out: import addrecipient.di.DaggerAddRecipientComponent
import app.profile.mydata.MyDataDependencies as AppComponent
import addrecipient.FormEvent as AddRecipientAction
import androidx.lifecycle.ViewModelLazy
import app.profile.mydata.ProviderViewModelFactory
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
// left out (the sheet's component is the root's, not a TypeKeyed cache entry): import crashreport.cache.TypeKeyed
// left out: import app.coroutines.DispatchersModule
// left out: import app.di.component.ComponentHolder
import app.dialog.BaseBottomSheetFragment
import app.feature.deleterecipient.DeleteRecipientSheet
import app.mapping.setClickAction
// left out: import app.resources.ResourcesModule
import app.ui.binding.viewBinding
// left out (app.ui.view.setOnSingleTapListener is a RecyclerView extension; scrollContainer is a View): import app.ui.view.setOnSingleTapListener
// left out (the view model is made as EditNameBottomSheet's): import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
// left out (its resources are in the app's res, with My data's R): import ru.teldevex.petshop.feature_add_recipient.R
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.feature_add_recipient.databinding.BottomSheetAddRecipientBinding

class AddRecipientBottomSheet :
    // left out (app.dialog's base takes no type arguments): BaseBottomSheetFragment<AddRecipientNavArgs, AddRecipientAction, AddRecipientViewState>(
    BaseBottomSheetFragment(
        R.layout.bottom_sheet_add_recipient
    ) /* left out: ,
    TypeKeyed */ {

    val binding: BottomSheetAddRecipientBinding by viewBinding(BottomSheetAddRecipientBinding::bind)
    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * The factory needs the nav args, so the view model is tied to the recipient this sheet was
     * opened with.
     */
    override val viewModel: AddRecipientViewModel by ViewModelLazy(AddRecipientViewModel::class, { viewModelStore }, {
        ProviderViewModelFactory { viewModelFactory.create(navArgs()) }
    })

    /** Filled by the component (inject); builds the view model from the sheet's arguments. */
    lateinit var viewModelFactory: AddRecipientViewModel.AddRecipientViewModelFactory

    override fun renderState(state: ViewState) {
        when (val viewState = state as AddRecipientViewState) {
            is AddRecipientViewState.SaveEnabledState -> {
                // Leaves the button's loading flag untouched, so a later enable during a save
                // keeps the spinner.
                binding.saveButton.buttonState = BaseButton.ButtonState.DEFAULT
            }
            is AddRecipientViewState.SaveDisabledState -> {
                binding.saveButton.buttonState = BaseButton.ButtonState.DISABLED
            }
            is AddRecipientViewState.Loading -> {
                // Inputs stay locked while a save runs, so the fields cannot change between the
                // trim in the view model and the request.
                val isEnabled = !viewState.isLoading
                binding.apply {
                    nameInput.setInputEnabled(isEnabled)
                    lastNameInput.setInputEnabled(isEnabled)
                    emailInput.setInputEnabled(isEnabled)
                    phoneInput.setInputEnabled(isEnabled)
                    saveButton.loading = viewState.isLoading
                }
            }
            is AddRecipientViewState.InputsError -> {
                binding.apply {
                    if (viewState.isNameInputError) {
                        // Name errors clear the hint text instead of setting one; the message
                        // comes from the error handler's showError call.
                        nameInput.setErrorHint(null)
                    }
                    if (viewState.isLastNameInputError) {
                        lastNameInput.setErrorHint(null)
                    }
                    if (viewState.isPhoneInputError) {
                        phoneInput.setErrorHint(getString(R.string.error_invalid_phone))
                    }
                    if (viewState.isEmailInputError) {
                        emailInput.setErrorHint(getString(R.string.error_invalid_email))
                    }
                    // Any input error disables saving, though the next handled action recomputes
                    // the button state.
                    saveButton.buttonState = BaseButton.ButtonState.DISABLED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the scroll container a single-tap listener so taps outside the inputs are handled
        // on the sheet itself.
        // left out (setOnSingleTapListener is a RecyclerView extension; scrollContainer is a View): binding.scrollContainer.setOnSingleTapListener()
        binding.apply {
            nameInput.setOnTextChangedListener {
                viewModel.handleAction(AddRecipientAction.NameInput(it))
            }
            lastNameInput.setOnTextChangedListener {
                viewModel.handleAction(AddRecipientAction.LastNameInput(it))
            }
            phoneInput.setOnTextChangedListener {
                viewModel.handleAction(AddRecipientAction.PhoneInput(it))
            }
            emailInput.setOnTextChangedListener {
                viewModel.handleAction(AddRecipientAction.EmailInput(it))
            }
            // These callbacks only trigger validation; stored text comes from the text-changed
            // listeners above.
            nameInput.addAction { viewModel.handleAction(AddRecipientAction.ValidateName) }
            lastNameInput.addAction { viewModel.handleAction(AddRecipientAction.ValidateLastName) }
            phoneInput.addAction { viewModel.handleAction(AddRecipientAction.ValidatePhone) }
            emailInput.addAction { viewModel.handleAction(AddRecipientAction.ValidateEmail) }
        }
        topBinding.cancelText.setClickAction { dismiss() }
        val recipient = navArgs<AddRecipientNavArgs>().recipient
        if (recipient != null) {
            binding.apply {
                deleteText.isVisible = true
                deleteText.setOnClickListener {
                    openDeleteRecipientDialog()
                }
                // Passing false here is shared by all four prefills; pre-filling may still reach
                // the view model if setInputText fires the text-changed listeners.
                nameInput.setInputText(recipient.firstName, false)
                lastNameInput.setInputText(recipient.lastName, false)
                phoneInput.setInputText(recipient.phone, false)
                emailInput.setInputText(recipient.email, false)
                title.text = getString(R.string.edit_recipients_data)
                // In edit mode the save button sends an update for the recipient's id instead of a
                // new recipient.
                bindClick(saveButton, AddRecipientAction.UpdateRecipient(recipient.id))
            }
        } else {
            bindClick(binding.saveButton, AddRecipientAction.SubmitEvent)
        }

        // The keyboard action moves the focus on to the next input.
        binding.apply {
            // Each listener returns whether requestFocus succeeded, which decides whether the
            // keyboard action counts as handled.
            nameInput.binding.editText.setOnEditorActionListener { _, _, _ -> lastNameInput.requestFocus() }
            lastNameInput.binding.editText.setOnEditorActionListener { _, _, _ -> phoneInput.requestFocus() }
            phoneInput.binding.editText.setOnEditorActionListener { _, _, _ -> emailInput.requestFocus() }
            // The last field has nowhere to move, so it drops focus and reports the action as
            // handled.
            emailInput.binding.editText.setOnEditorActionListener { _, _, _ ->
                emailInput.clearFocus()
                true
            }
        }
    }

    /* left out (DaggerAddRecipientComponent declared nowhere; the root injects the sheet):
    override fun componentFactory(): Any {
        val dependencies = ComponentHolder.findComponent<AddRecipientDependencies>()
        // The component is built from dependencies found in the component holder; findComponent is
        // expected to fail if none are registered.
        return DaggerAddRecipientComponent(DispatchersModule(), ResourcesModule(), dependencies)
    }
    */

    override fun inject() {
        // left out: ComponentHolder.getComponent(this).inject(this)
        retainedDepsOf<AppComponent>().inject(this)
    }

    /**
     * Only cancel (back or outside tap) sends ClearEvent; a plain dismiss() after a save does not.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.handleAction(AddRecipientAction.ClearEvent)
    }

    /**
     * Opens the delete sheet for this recipient and closes this one (declared nowhere; the merged ClickHandler's kind 0 does the same):
     * the delete sheet is shown on the parent manager before this sheet is dismissed, so it outlives the dismissal.
     */
    private fun openDeleteRecipientDialog() {
        DeleteRecipientSheet.newInstance(navArgs()).show(parentFragmentManager, null)
        dismiss()
    }

    companion object {

    }
}
