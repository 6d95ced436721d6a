package app.errors

import androidx.annotation.StringRes
import ru.teldevex.petshop.R

/**
 * Input validation failures, one case per rule an entered value can break; [messageId] says what is wrong with the
 * input (ErrorManager shows it).
 */
sealed class InputException(@StringRes val messageId: Int) : Throwable() {

    data object EmptyInputField : InputException(R.string.validation_required_fields)

    object InvalidPhoneNumber : InputException(R.string.error_invalid_phone)

    object TooShortInput : InputException(R.string.invalid_input)

    object TooLongInput : InputException(R.string.error_too_long_input)

    object InvalidCharacters : InputException(R.string.error_invalid_characters)

    object InvalidEmail : InputException(R.string.error_invalid_email)

    data object IncorrectUrlScheme : InputException(R.string.error_incorrect_url_scheme)

    object InvalidDateFormat : InputException(R.string.error_invalid_date)

    object PasswordsMismatch : InputException(R.string.repeat_new_password_error)
}
