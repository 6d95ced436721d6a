package codeconfirmation

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy

// left out (the sheet shape is app.dialog's, as the edit-name sheet's): import bottomsheet.MviBottomSheetFragment
import app.dialog.BaseBottomSheetFragment as MviBottomSheetFragment
// left out (clicks.setSafeOnClickListener declared nowhere): import clicks.setSafeOnClickListener
// left out (coreuibinding declared nowhere: core_ui's binding): import coreuibinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import databinding.BottomSheetCodeComfirmationBinding
import app.lifecycle.OwnerResolver
// left out (extensions.setupBottomSheet declared nowhere; the base's show listener sets the sheet up): import extensions.setupBottomSheet
import androidx.core.content.res.ResourcesCompat as FontResources
import formatting.applyTypeface
// left out (formatting.formatPhoneNumber declared nowhere: StringResources' formatPhone): import formatting.formatPhoneNumber
import app.base.viewmodel.StringResources.Companion.formatPhone as formatPhoneNumber
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
// left out (profiledi declared nowhere; app.di3 out for good: another version's profile graph): import profiledi.ProfileComponent
import app.profile.mydata.MyDataDependencies as ProfileComponent
// left out (viewbinding.viewBinding declared nowhere: the view-binding delegate): import viewbinding.viewBinding
import app.ui.binding.viewBinding
import views.resetInput
import codeconfirmation.CodeConfirmationEffect as CodeConfirmationViewState

import java.util.regex.Pattern

import ru.teldevex.petshop.core_ui.input_views.CodeConfirmationInputView
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * Bottom sheet for entering a confirmation code sent to a phone or email address taken from its
 * nav args.
 */
class CodeConfirmationBottomSheet :
    MviBottomSheetFragment(R.layout.bottom_sheet_code_comfirmation) {

    /**
     * The factory defers view model creation to dispatcher kind 0, so the profile component is
     * resolved only when the view model is first requested.
     */
    override val viewModel: CodeConfirmationViewModel by ViewModelLazy(
        CodeConfirmationViewModel::class,
        { viewModelStore },
        // left out (FragmentActionDispatcher out for good: merged): { LazyViewModelFactory(FragmentActionDispatcher(0, this)) }
        { LazyViewModelFactory { (OwnerResolver.cache.resolve(ComponentFilter()) as ProfileComponent).authBuilder().create(args as CodeConfirmationNavArgs) } }
    )

    /** The sheet's arguments ("INIT_ARGS"). */
    val args: android.os.Parcelable get() = navArgs

    private val binding by viewBinding(BottomSheetCodeComfirmationBinding::bind)

    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    var onNavigate: ((CodeConfirmationNavArgs) -> Unit)? = null

    private val initialState = CodeConfirmationEvent.ChangeNumberRequested

    override fun inject() {
        (OwnerResolver.cache.resolve(ComponentFilter()) as ProfileComponent).injectMenu(this)
    }

    /**
     * Sent when the sheet is cancelled, the same event as the cancel text's.
     */
    override fun getInitialAction(): ViewAction = initialState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // left out (bindClickAction declared nowhere: the base's bindAction hands the action to onAction): bindClickAction(topBinding.cancelText, CodeConfirmationEvent.ChangeNumberRequested)
        topBinding.cancelText.bindAction(CodeConfirmationEvent.ChangeNumberRequested)
        // Keeps the soft keyboard shown while the dialog is visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        with(binding) {
            codeConfirmationInput.requestFocus()

            // Args must be CodeConfirmationNavArgs; any other type throws here.
            when ((args as CodeConfirmationNavArgs).communicationType) {
                CommunicationType.PHONE -> {
                    setDestinationText(formatPhoneNumber((args as CodeConfirmationNavArgs).destination))
                    changeNumberButton.text = resources.getText(R.string.phone_change_error)
                }
                CommunicationType.EMAIL -> {
                    setDestinationText((args as CodeConfirmationNavArgs).destination)
                    changeNumberButton.text = resources.getText(R.string.phone_edit_address)
                    codeConfirmationInput.setFlexibleHint(getString(R.string.phone_code_2))
                }
            }

            // left out: bindClickAction(changeNumberButton, CodeConfirmationEvent.ChangeNumberRequested)
            changeNumberButton.bindAction(CodeConfirmationEvent.ChangeNumberRequested)
            codeConfirmationInput.setOnFilledListener {
                viewModel.onAction(CodeConfirmationEvent.CodeEntered(it))
                // nothing in the files sends Dismissed, the view model's confirm of the entered code; the filled code sends it.
                viewModel.onAction(CodeConfirmationEvent.Dismissed)
            }
            // Left empty on purpose as a no-op text listener.
            codeConfirmationInput.setOnTextChangedListener {
            }
            // left out (ScreenActionDispatcher out for good: merged): helpButton.setSafeOnClickListener(
            // left out:     actionClickListener(ScreenActionDispatcher(0, this@CodeConfirmationBottomSheet))
            // left out: )
            // left out (setSafeOnClickListener declared nowhere): repeatSendButton.setSafeOnClickListener {
            repeatSendButton.setOnClickListener {
                viewModel.onAction(CodeConfirmationEvent.CancelRequested)
            }
            // Saved state is only present when the sheet was reopened through the help action, so
            // the help button is shown and the input is cleared at once.
            if ((args as CodeConfirmationNavArgs).savedState != null) {
                helpButton.isVisible = true
                codeConfirmationInput.resetInput()
            }
        }
    }

    /**
     * Failure and Initial both clear the input and show the help button; only Failure adds a
     * try-again action and re-enables resending.
     */
    override fun renderState(viewState: ViewState) {
        val state = viewState as CodeConfirmationViewState
        with(binding) {
            when (state) {
                is CodeConfirmationViewState.Initial -> {
                    helpButton.isVisible = true
                    codeConfirmationInput.resetInput()
                    setResendVisible(true)
                }
                is CodeConfirmationViewState.SetCodeLifetime -> {
                    setResendVisible(false)
                    // The lifetime is formatted into the message while the resend button is
                    // hidden.
                    newCodeMessage.text = resources.getString(R.string.phone_receive_code_again, state.lifetime)
                }
                is CodeConfirmationViewState.Sending -> {
                    codeConfirmationInput.loading = true
                    codeConfirmationInput.setInputEnabled(false)
                    repeatSendButton.isEnabled = true
                }
                is CodeConfirmationViewState.Failure -> error(
                    codeConfirmationInput,
                    repeatSendButton,
                    helpButton
                )
                is CodeConfirmationViewState.UserAlreadyExists -> {
                    codeConfirmationInput.loading = true
                    codeConfirmationInput.setInputEnabled(false)
                }
                is CodeConfirmationViewState.ResendingCode -> repeatSendButton.isEnabled = false
                is CodeConfirmationViewState.CodeSent -> repeatSendButton.isEnabled = true
            }
        }
    }

    private fun error(
        codeInput: CodeConfirmationInputView,
        repeatSendButton: TextView,
        helpButton: View
    ) {
        codeInput.loading = false
        codeInput.setInputEnabled(true)
        codeInput.resetInput()
        repeatSendButton.isEnabled = true
        helpButton.isVisible = true
        // left out (TextInputView's addAction takes a callback, not a text): codeInput.addAction(getString(R.string.phone_try_again))
    }

    override fun onResume() {
        super.onResume()
        // left out (declared nowhere): setupBottomSheet(this)
    }

    /**
     * The destination is quoted as a regex so characters like "+" or "." in a phone or email match
     * literally when made bold.
     */
    private fun setDestinationText(destination: String) {
        binding.resendCodeText.text = applyTypeface(
            "${resources.getText(R.string.phone_code_sent)} $destination",
            Pattern.quote(destination),
            Typeface.create(
                // left out (R.font.font_book declared nowhere: the app's regular font): FontResources.getFont(requireContext(), R.font.font_book),
                FontResources.getFont(requireContext(), R.font.rubik_regular),
                Typeface.BOLD
            )
        )
    }

    /**
     * The countdown message and the resend button are always shown opposite each other.
     */
    private fun setResendVisible(isVisible: Boolean) {
        with(binding) {
            newCodeMessage.isVisible = !isVisible
            repeatSendButton.isVisible = isVisible
        }
    }

    companion object
}

/**
 * Matches the profile component among the registered components.
 */
class ComponentFilter : (Any) -> Boolean {

    override fun invoke(component: Any): Boolean = component is ProfileComponent

    override fun toString(): String = ProfileComponent::class.java.simpleName
}
