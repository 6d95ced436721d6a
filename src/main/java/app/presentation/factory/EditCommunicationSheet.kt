package app.presentation.factory

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
// left out (app.arch.action.ActionClickListener declared nowhere; ActionDispatcher out for good): import app.arch.action.ActionClickListener
// left out (app.components.ComponentManager, app.di3 out for good: another version's profile graph): import app.components.ComponentManager
// left out (app.di3 out for good: another version's profile graph): import app.di3.AppComponent
import app.profile.mydata.MyDataDependencies as AppComponent
import app.lifecycle.OwnerResolver as ComponentManager
// left out (ActionDispatcher out for good): import app.mapping.setClickAction
import app.ui.animation.shake
// left out (inlineViewBinding declared nowhere: the view-binding delegate): import app.ui.binding.inlineViewBinding
import app.ui.binding.viewBinding as inlineViewBinding
// left out (app.utils.keyboard declared nowhere; app.ui.view's is a View extension): import app.utils.keyboard.hideKeyboard
import app.ui.view.hideKeyboard
// left out (the sheet shape is app.dialog's, as the edit-name sheet's): import profile.edit.BaseEditBottomSheet
import app.dialog.BaseBottomSheetFragment as BaseEditBottomSheet
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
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
internal class EditCommunicationSheet : BaseEditBottomSheet(R.layout.bottom_sheet_edit_communication) {

    override val viewModel: EditCommunicationViewModel by viewModels {
        ComponentManager.findComponent<AppComponent>()
            .editCommunicationViewModelFactory()
            .create(args)
    }

    /** The sheet's arguments ("INIT_ARGS"). */
    val args: EditCommunicationNavArgs get() = navArgs()

    /**
     * Set by the caller; when it is null, the help action's saved input is dropped.
     */
    var onResultListener: ((EditCommunicationNavArgs) -> Unit)? = null

    val binding: BottomSheetEditCommunicationBinding by inlineViewBinding(BottomSheetEditCommunicationBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by inlineViewBinding(TopCancelBottomSheetBinding::bind)

    // left out (a `val initialAction` clashes with the base's getInitialAction()): override val initialAction = EditCommunicationAction.Dismiss
    override fun getInitialAction(): ViewAction = EditCommunicationAction.Dismiss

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
        // left out (ActionDispatcher out for good: merged): binding.helpButton.setClickAction(ActionClickListener(this, 0, ActionDispatcher(0, this)))
        // left out (bindCancel declared nowhere: the cancel text cancels the sheet, whose cancel sends the initial action Dismiss): bindCancel(topBinding.cancelText, EditCommunicationAction.Dismiss)
        topBinding.cancelText.setOnClickListener { requireDialog().cancel() }
        // Runs after showInput so the keyboard stays open over the input that has just been shown.
        softInputMode()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden before focusing so that focus() brings it up again on the right
        // input after a resume.
        view?.hideKeyboard()
        // TextInputView's focus is its onAction (it posts the focus and the keyboard)
        when (args.type) {
            CommunicationType.PHONE -> binding.phoneInputView.onAction()
            CommunicationType.EMAIL -> binding.emailInputView.onAction()
        }
    }

    // Keeps the keyboard open while the sheet is shown.
    private fun softInputMode() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun inject() {
        ComponentManager.findComponent<AppComponent>().inject(this)
    }

    override fun renderState(state: ViewState) {
        val viewState = state as EditCommunicationViewState
        when (viewState) {
            EditCommunicationViewState.Idle -> binding.getCodeButton.buttonState = BaseButton.ButtonState.DEFAULT
            EditCommunicationViewState.Empty -> binding.getCodeButton.buttonState = BaseButton.ButtonState.DISABLED
            // Error leaves submit disabled and reveals help until new input moves the state back
            // to Idle or Empty.
            EditCommunicationViewState.Error -> {
                binding.getCodeButton.buttonState = BaseButton.ButtonState.DISABLED
                binding.helpButton.isVisible = true
                view?.shake()
            }
            EditCommunicationViewState.Loading -> Unit
        }
        // Loading only shows the spinner; every other state clears it, including Error.
        binding.getCodeButton.loading = viewState is EditCommunicationViewState.Loading
    }

    fun showInput(view: TextInputView) {
        with(view) {
            isVisible = true
            setOnTextChangedListener { viewModel.onAction(EditCommunicationAction.Input(it)) }
            args.savedState?.let {
                // left out (TextInputView's parameters are text, isDefaultTextEnabled): setInputText(inputText = it.input, triggerListener = false)
                setInputText(it.input, false)
                // Restored input means an earlier attempt failed, so the sheet reopens straight
                // into Error; the text is set without triggering the listener so validation does
                // not override that state.
                viewModel.mutableLoading.postValue(EditCommunicationViewState.Error)
            }
        }
        // left out (the base's bindClick dispatches past this view model's onAction; bindAction hands it to onAction): bindClick(binding.getCodeButton, EditCommunicationAction.Load)
        binding.getCodeButton.bindAction(EditCommunicationAction.Load)
    }

    companion object
}
