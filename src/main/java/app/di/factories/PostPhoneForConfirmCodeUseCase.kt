package app.di.factories

import app.auth.LoginRepository
import app.auth.codeconfirmation.CodeConfirmationParams
import app.ui.sections.ConfirmationType
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody

/**
 * An use case to post phone for confirm code.
 */
class PostPhoneForConfirmCodeUseCase(

    private val loginRepository: LoginRepository,
) {

    /**
     * Post phone for confirm code.
     *
     * @param phone The phone to post.
     */
    suspend operator fun invoke(phone: String): CodeConfirmationParams {
        // Wraps the phone exactly as given; any normalisation has to happen before this call.
        val requestBody = PhoneForCodeConfirmationBody(phone)
        val response = loginRepository.postPhoneForCodeConfirmation(requestBody)

        // An existing user goes through the sign-in confirmation, otherwise through registration,
        // so the code screen knows which follow-up flow to start.
        val authorizationScenarioType =
            if (response.userExists) ConfirmationType.AUTH else ConfirmationType.REGISTRATION

        // Lifetime and type are passed through unchanged from the response for the confirmation
        // screen.
        return CodeConfirmationParams(
            recovery = response.lifetime,
            codeConfirmationType = response.type,
            type = authorizationScenarioType,
        )
    }
}
