package codeconfirmation

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy

import bottomsheet.MviBottomSheetFragment
import clicks.setSafeOnClickListener
import coreuibinding.TopCancelBottomSheetBinding
import databinding.BottomSheetCodeComfirmationBinding
import app.lifecycle.OwnerResolver
import extensions.setupBottomSheet
import fonts.FontResources
import formatting.applyTypeface
import formatting.formatPhoneNumber
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import profiledi.ProfileComponent
import viewbinding.viewBinding
import views.resetInput

import java.util.regex.Pattern

import ru.teldevex.petshop.core_ui.input_views.CodeConfirmationInputView
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.network.models.type.CommunicationType

/**
 * Bottom sheet for entering a confirmation code sent to a phone or email address taken from its
 * nav args.
 */
class CodeConfirmationBottomSheet :
    MviBottomSheetFragment<CodeConfirmationViewModel, CodeConfirmationViewState>(R.layout.bottom_sheet_code_comfirmation) {

    /**
     * The factory defers view model creation to dispatcher kind 0, so the profile component is
     * resolved only when the view model is first requested.
     */
    override val viewModel: CodeConfirmationViewModel by ViewModelLazy(
        CodeConfirmationViewModel::class,
        { viewModelStore },
        { LazyViewModelFactory(FragmentActionDispatcher(0, this)) }
    )

    private val binding by viewBinding(BottomSheetCodeComfirmationBinding::bind)

    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    var onNavigate: ((CodeConfirmationNavArgs) -> Unit)? = null

    private val initialState = CodeConfirmationEvent.ChangeNumberRequested

    override fun injectDependencies() {
        (OwnerResolver.cache.resolve(ComponentFilter()) as ProfileComponent).injectMenu(this)
    }

    /**
     * The same event is sent first and again on every tap of the resend button.
     */
    override fun getInitialAction(): ViewAction = initialState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickAction(topBinding.cancelText, CodeConfirmationEvent.ChangeNumberRequested)
        // Keeps the soft keyboard shown while the dialog is visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        with(binding) {
            codeConfirmationInput.hideKeyboard()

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

            bindClickAction(changeNumberButton, CodeConfirmationEvent.ChangeNumberRequested)
            codeConfirmationInput.setOnFilledListener {
                viewModel.onAction(CodeConfirmationEvent.CodeEntered(it))
            }
            // Left empty on purpose as a no-op text listener.
            codeConfirmationInput.setOnTextChangedListener {
            }
            helpButton.setSafeOnClickListener(
                actionClickListener(ScreenActionDispatcher(0, this@CodeConfirmationBottomSheet))
            )
            repeatSendButton.setSafeOnClickListener {
                viewModel.onAction(initialState)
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
    override fun renderState(state: CodeConfirmationViewState) {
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
                    codeConfirmationInput.setLoading(false)
                    codeConfirmationInput.setInputEnabled(true)
                    codeConfirmationInput.resetInput()
                    repeatSendButton.isEnabled = true
                }
                is CodeConfirmationViewState.Failure -> error(
                    codeConfirmationInput,
                    repeatSendButton,
                    helpButton
                )
                is CodeConfirmationViewState.UserAlreadyExists -> {
                    codeConfirmationInput.setLoading(true)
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
        codeInput.setLoading(false)
        codeInput.setInputEnabled(true)
        codeInput.resetInput()
        repeatSendButton.isEnabled = true
        helpButton.isVisible = true
        codeInput.addAction(getString(R.string.phone_try_again))
    }

    override fun onResume() {
        super.onResume()
        setupBottomSheet(this)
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
                FontResources.getFont(requireContext(), R.font.font_book),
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
