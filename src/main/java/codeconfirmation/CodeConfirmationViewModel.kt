package codeconfirmation

import app.core.TickCountDownTimer
import app.domain.profile.GetSavedProfileInfoUseCase
import app.domain.profile.SaveProfileUseCase
import app.error.ComposeError
import app.error.ErrorHandler
// left out (app.error.ErrorType declared nowhere: errors.ErrorType has the kinds): import app.error.ErrorType
import errors.ErrorType
import app.placemark.ContextStringProvider
import app.presentation.factory.EditCommunicationNavArgs
import feature.profile.domain.CodeConfirmUseCase
import feature.profile.domain.UpdateCommunicationUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.edit.BaseEditViewModel
import profile.edit.EditCommunication
import ru.teldevex.petshop.network.models.type.CommunicationType
import ru.teldevex.petshop.feature_profile.R

class CodeConfirmationViewModel(
    private val args: CodeConfirmationNavArgs,
    private val handler: ErrorHandler,
    private val codeConfirmUseCase: CodeConfirmUseCase,
    private val updateCommunicationUseCase: UpdateCommunicationUseCase,
    private val getSavedProfileInfoUseCase: GetSavedProfileInfoUseCase,
    private val saveProfileInfoUseCase: SaveProfileUseCase,
    private val resourceManager: ContextStringProvider
) : BaseEditViewModel<CodeConfirmationNavArgs, CodeConfirmationEvent, CodeConfirmationEffect>(
    CodeConfirmationEffect.SetCodeLifetime(""),
    handler
) {

    private var timer: TickCountDownTimer? = null
    private var enteredCode: String? = null
    private var startedAt = 0L

    init {
        with(args) {
            // Resume the countdown from a saved state, minus the seconds already elapsed
            savedState?.let {
                // Elapsed whole seconds since the state was saved; e.g. saved 30 500 ms ago gives
                // 30, so a 60-second lifetime resumes at 30. The result can be zero or negative
                // once the lifetime has passed.
                val elapsedTime = (System.currentTimeMillis() - it.timestamp) / 1000
                startTimer((lifetime - elapsedTime).toInt())
            } ?: run {
                startTimer(lifetime)
            }
        }
    }

    override fun handleError(error: Throwable) {
        // Shows the error without closing the screen and then publishes a specific effect,
        // UserAlreadyExists, or Failure for anything else.
        super.handleError(error)
        // left out (ErrorHandler.showError has no closeScreen; the base's handleError above shows it): handler.showError(error, closeScreen = false)
        // left out (ComposeError's is errorType): val message = when(ComposeError.toErrorType(error)) {
        val message = when(ComposeError.errorType(error)) {
            ErrorType.USER_ALREADY_EXISTS -> CodeConfirmationEffect.UserAlreadyExists
            else -> CodeConfirmationEffect.Failure
        }
        // left out (viewStateHolder declared nowhere: the base's state): viewStateHolder.publish(message)
        currentState = message
    }

    // left out (the base's handleEvent is onAction): override fun handleEvent(action: CodeConfirmationEvent) {
    override fun onAction(action: CodeConfirmationEvent) {
        super.onAction(action)
        when (action) {
            is CodeConfirmationEvent.CodeEntered -> enteredCode = action.code
            CodeConfirmationEvent.ChangeNumberRequested -> dialogNavHolder.dialogNavHandler.attach(
                EditCommunication(
                    // left out (its parameters are type, savedState): EditCommunicationNavArgs(communicationType = args.communicationType)
                    EditCommunicationNavArgs(args.communicationType, null)
                )
            )
            CodeConfirmationEvent.Dismissed -> {
                // left out (the base's handler is coroutineExceptionHandler): viewModelScope.launch(baseExceptionHandler) {
                viewModelScope.launch(coroutineExceptionHandler) {
                    // Without an entered code, dismissing does nothing: no request is sent and no
                    // state is published.
                    val code = enteredCode ?: return@launch
                    currentState = CodeConfirmationEffect.Sending
                    withContext(Dispatchers.IO) {
                        codeConfirmUseCase(args.communicationType, code)
                    }

                    // If no profile is saved locally, the code is still confirmed but nothing is
                    // stored and no dialog opens.
                    // left out (the use case is invoke()): val profile = getSavedProfileInfoUseCase.getSavedInfo() ?: return@launch
                    val profile = getSavedProfileInfoUseCase() ?: return@launch
                    val messageId = when (args.communicationType) {
                        CommunicationType.PHONE -> {
                            saveProfileInfoUseCase.saveProfile(profile.copy(phone = args.destination))
                            R.string.communication_accepted
                        }
                        CommunicationType.EMAIL -> {
                            saveProfileInfoUseCase.saveProfile(profile.copy(email = args.destination))
                            R.string.email_accepted
                        }
                    }
                    openEditDataDialog(resourceManager.getString(messageId))
                }
            }
            CodeConfirmationEvent.CancelRequested -> {
                // This uses the handler that only reaches the base error handling, so a failed
                // resend shows no error and publishes no Failure effect, unlike confirming.
                viewModelScope.launch(resendExceptionHandler) {
                    currentState = CodeConfirmationEffect.ResendingCode
                    val lifetime = withContext(Dispatchers.IO) {
                        updateCommunicationUseCase(args.destination, args.communicationType)
                    }
                    // Restarts the countdown with the lifetime the server returned for the newly
                    // sent code.
                    startTimer(lifetime)
                    currentState = CodeConfirmationEffect.CodeSent
                }
            }
            CodeConfirmationEvent.RetryRequested -> {
            }
        }
    }

    // Routes coroutine failures to the base error handling only
    // left out (the name hides the base's exceptionHandler): private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
    private val resendExceptionHandler = CoroutineExceptionHandler { _, exception ->
        super.handleError(exception)
    }

    private fun startTimer(lifetimeInSeconds: Int) {
        // Cancels any running countdown so that a resend never leaves two timers publishing
        // lifetimes at once.
        timer?.cancel()
        timer = TickCountDownTimer(
            // left out (the timer's parameter is totalTimeToCountdown): duration = lifetimeInSeconds,
            lifetimeInSeconds,
            { progress ->
                startedAt = System.currentTimeMillis() - (lifetimeInSeconds - progress) * 1000L
                currentState = CodeConfirmationEffect.SetCodeLifetime(progress.toString())
            },
            {
                // On finish an empty lifetime is published, the same value the screen starts with.
                currentState = CodeConfirmationEffect.SetCodeLifetime("")
            }
        )
        timer?.start()
    }

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    interface Factory {
        fun create(args: CodeConfirmationNavArgs): CodeConfirmationViewModel
    }
}
