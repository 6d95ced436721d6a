/*
 * Defines the actions a recipient form sends to its view model: commands without parameters, text
 * changes for each field, an update by recipient id, and validation requests for each field.
 */
package addrecipient

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class FormEvent : ViewAction {
    object ResetEvent : FormEvent()
    object SubmitEvent : FormEvent()
    object CancelEvent : FormEvent()
    object RetryEvent : FormEvent()
    object DismissEvent : FormEvent()
    object ClearEvent : FormEvent()
    /**
     * Input values are nullable, so a cleared field can be sent as null.
     */
    data class EmailInput(val value: String?) : FormEvent()
    data class LastNameInput(val value: String?) : FormEvent()
    data class NameInput(val value: String?) : FormEvent()
    data class PhoneInput(val value: String?) : FormEvent()

    data class UpdateRecipient(val id: Int) : FormEvent()

    /** An input's action (its focus leaving): the view model checks that input. */
    object ValidateName : FormEvent()
    object ValidateLastName : FormEvent()
    object ValidatePhone : FormEvent()
    object ValidateEmail : FormEvent()
}
