package app.screen.events

import city.selection.CitySelectionNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

// The registration's state, events and effects (declared nowhere; written from RegistrationViewModel, the
// registration screen and its form petshop.ui.ActionBar, with only the members they use).

/** The form with its fields, or the failed post with the fields kept for the retry. */
sealed class RegistrationState(
    open val name: String,
    open val surname: String,
    open val email: String,
    open val cityName: String,
) : ViewState {

    data class Form(
        override val name: String = "",
        override val surname: String = "",
        override val email: String = "",
        override val cityName: String = "",
        val nameError: Boolean = false,
        val surnameError: Boolean = false,
        val emailError: Boolean = false,
        val emailErrorText: String = "",
        val buttonState: ButtonState = ButtonState.Skip,
        val isLoading: Boolean = false,
    ) : RegistrationState(name, surname, email, cityName) {

        /** Save posts the filled form; Skip leaves without posting; Disabled after a field's error. */
        enum class ButtonState { Save, Skip, Disabled }
    }

    class Error(
        override val name: String,
        override val surname: String,
        override val email: String,
        override val cityName: String,
        val throwable: Throwable,
    ) : RegistrationState(name, surname, email, cityName)
}

/** The form, or null in the error state. */
fun RegistrationState.asForm(): RegistrationState.Form? = this as? RegistrationState.Form

sealed interface ScreenEvent : ViewAction {
    data object NavigateUp : ScreenEvent
    data object OnRefreshClick : ScreenEvent
    data object OnButtonClick : ScreenEvent
    data object OnCityClick : ScreenEvent
    class OnNameChange(val text: String) : ScreenEvent
    class OnSurnameChange(val text: String) : ScreenEvent
    class OnEmailChange(val text: String) : ScreenEvent
    data object OnNameFocusClear : ScreenEvent
    data object OnSurnameFocusClear : ScreenEvent
    data object OnEmailFocusClear : ScreenEvent
}

/** NoAction opens the call center; WithPayload the city selection with these args. */
sealed interface ScreenAction : Effect {
    data object NoAction : ScreenAction
    class WithPayload(val data: CitySelectionNavArgs) : ScreenAction
}
