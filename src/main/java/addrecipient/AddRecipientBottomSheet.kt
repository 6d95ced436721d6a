package addrecipient

import addrecipient.di.AddRecipientDependencies
import addrecipient.di.DaggerAddRecipientComponent
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import crashreport.cache.TypeKeyed
import app.coroutines.DispatchersModule
import app.di.component.ComponentHolder
import app.dialog.BaseBottomSheetFragment
import app.mapping.setClickAction
import app.resources.ResourcesModule
import app.ui.binding.viewBinding
import app.ui.view.setOnSingleTapListener
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.feature_add_recipient.R
import ru.teldevex.petshop.feature_add_recipient.databinding.BottomSheetAddRecipientBinding

class AddRecipientBottomSheet :
    BaseBottomSheetFragment<AddRecipientNavArgs, AddRecipientAction, AddRecipientViewState>(
        R.layout.bottom_sheet_add_recipient
    ),
    TypeKeyed {

    val binding: BottomSheetAddRecipientBinding by viewBinding(BottomSheetAddRecipientBinding::bind)
    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * The factory needs the nav args, so the view model is tied to the recipient this sheet was
     * opened with.
     */
    override val viewModel: AddRecipientViewModel by viewModels {
        viewModelFactory.create(navArgs)
    }

    override fun render(viewState: AddRecipientViewState) {
        when (viewState) {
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
                    nameInput.isInputEnabled = isEnabled
                    lastNameInput.isInputEnabled = isEnabled
                    emailInput.isInputEnabled = isEnabled
                    phoneInput.isInputEnabled = isEnabled
                    saveButton.isLoading = viewState.isLoading
                }
            }
            is AddRecipientViewState.InputsError -> {
                binding.apply {
                    if (viewState.isNameInputError) {
                        // Name errors clear the hint text instead of setting one; the message
                        // comes from the error handler's showError call.
                        nameInput.errorHint = null
                    }
                    if (viewState.isLastNameInputError) {
                        lastNameInput.errorHint = null
                    }
                    if (viewState.isPhoneInputError) {
                        phoneInput.errorHint = getString(R.string.error_invalid_phone)
                    }
                    if (viewState.isEmailInputError) {
                        emailInput.errorHint = getString(R.string.error_invalid_email)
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
        binding.scrollContainer.setOnSingleTapListener()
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
        val recipient = navArgs.recipient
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
                bind(saveButton, AddRecipientAction.UpdateRecipient(recipient.id))
            }
        } else {
            bind(binding.saveButton, AddRecipientAction.SaveButtonClick)
        }

        // The keyboard action moves the focus on to the next input.
        binding.apply {
            // Each listener returns whether requestFocus succeeded, which decides whether the
            // keyboard action counts as handled.
            nameInput.setOnEditorActionListener { _, _, _ -> lastNameInput.requestFocus() }
            lastNameInput.setOnEditorActionListener { _, _, _ -> phoneInput.requestFocus() }
            phoneInput.setOnEditorActionListener { _, _, _ -> emailInput.requestFocus() }
            // The last field has nowhere to move, so it drops focus and reports the action as
            // handled.
            emailInput.setOnEditorActionListener { _, _, _ ->
                emailInput.clearFocus()
                true
            }
        }
    }

    override fun componentFactory(): Any {
        val dependencies = ComponentHolder.findComponent<AddRecipientDependencies>()
        // The component is built from dependencies found in the component holder; findComponent is
        // expected to fail if none are registered.
        return DaggerAddRecipientComponent(DispatchersModule(), ResourcesModule(), dependencies)
    }

    override fun inject() {
        ComponentHolder.getComponent(this).inject(this)
    }

    /**
     * Only cancel (back or outside tap) sends ClearEvent; a plain dismiss() after a save does not.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.handleAction(AddRecipientAction.ClearEvent)
    }

    companion object {

    }
}
