package app.errors

/**
 * Input validation failures, one case per rule an entered value can break.
 */
sealed class InputException : Throwable() {

    data object EmptyInputField : InputException()

    object InvalidPhoneNumber : InputException()

    object TooShortInput : InputException()

    object TooLongInput : InputException()

    object InvalidCharacters : InputException()

    object InvalidEmail : InputException()

    data object IncorrectUrlScheme : InputException()

    object InvalidDateFormat : InputException()
}
