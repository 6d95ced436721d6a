package app.presentation.factory

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import app.arch.action.ActionClickListener
import app.components.ComponentManager
import app.di3.AppComponent
import app.mapping.setClickAction
import app.ui.animation.shake
import app.ui.binding.inlineViewBinding
import app.utils.keyboard.hideKeyboard
import profile.edit.BaseEditBottomSheet
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.core_ui.input_views.TextInputView
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.feature_profile.databinding.BottomSheetEditCommunicationBinding
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * Bottom sheet for editing either a phone number or an email, chosen by args.type; both input
 * views are present in the layout and only the chosen one is made visible.
 */
internal class EditCommunicationSheet : BaseEditBottomSheet<EditCommunicationNavArgs, EditCommunicationViewModel, EditCommunicationViewState>(R.layout.bottom_sheet_edit_communication) {

    override val viewModel: EditCommunicationViewModel by viewModels {
        ComponentManager.findComponent<AppComponent>()
            .editCommunicationViewModelFactory()
            .create(args)
    }

    /**
     * Set by the caller; when it is null, the help action's saved input is dropped.
     */
    var onResultListener: ((EditCommunicationNavArgs) -> Unit)? = null

    val binding: BottomSheetEditCommunicationBinding by inlineViewBinding(BottomSheetEditCommunicationBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by inlineViewBinding(TopCancelBottomSheetBinding::bind)

    override val initialAction = EditCommunicationAction.Dismiss

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (args.type) {
            CommunicationType.PHONE -> {
                binding.titleView.setText(R.string.profile__edit_phone)
                binding.descriptionText.setText(R.string.profile__confirm_phone)
                showInput(binding.phoneInputView)
            }
            CommunicationType.EMAIL -> {
                binding.titleView.setText(R.string.profile__edit_email)
                binding.descriptionText.setText(R.string.on_off__continue)
                showInput(binding.emailInputView)
            }
        }
        // The help button goes through ActionDispatcher kind 0, which captures the typed input
        // before submitting.
        binding.helpButton.setClickAction(ActionClickListener(this, 0, ActionDispatcher(0, this)))
        bindCancel(topBinding.cancelText, EditCommunicationAction.Dismiss)
        // Runs after showInput so the keyboard stays open over the input that has just been shown.
        softInputMode()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden before focusing so that focus() brings it up again on the right
        // input after a resume.
        hideKeyboard()
        when (args.type) {
            CommunicationType.PHONE -> binding.phoneInputView.focus()
            CommunicationType.EMAIL -> binding.emailInputView.focus()
        }
    }

    // Keeps the keyboard open while the sheet is shown.
    private fun softInputMode() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun inject() {
        ComponentManager.findComponent<AppComponent>().inject(this)
    }

    override fun render(viewState: EditCommunicationViewState) {
        when (viewState) {
            EditCommunicationViewState.Idle -> binding.getCodeButton.setButtonState(BaseButton.ButtonState.DEFAULT)
            EditCommunicationViewState.Empty -> binding.getCodeButton.setButtonState(BaseButton.ButtonState.DISABLED)
            // Error leaves submit disabled and reveals help until new input moves the state back
            // to Idle or Empty.
            EditCommunicationViewState.Error -> {
                binding.getCodeButton.setButtonState(BaseButton.ButtonState.DISABLED)
                binding.helpButton.isVisible = true
                view?.shake()
            }
            EditCommunicationViewState.Loading -> Unit
        }
        // Loading only shows the spinner; every other state clears it, including Error.
        binding.getCodeButton.setLoading(viewState is EditCommunicationViewState.Loading)
    }

    fun showInput(view: TextInputView) {
        with(view) {
            isVisible = true
            setOnTextChangedListener { viewModel.onAction(EditCommunicationAction.Input(it)) }
            args.savedState?.let {
                setInputText(
                    inputText = it.input,
                    triggerListener = false
                )
                // Restored input means an earlier attempt failed, so the sheet reopens straight
                // into Error; the text is set without triggering the listener so validation does
                // not override that state.
                viewModel.mutableLoading.postValue(EditCommunicationViewState.Error)
            }
        }
        bindClick(binding.getCodeButton, EditCommunicationAction.Load)
    }

    companion object
}
