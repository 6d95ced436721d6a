/*
 * Holds the registration form state and turns each ScreenEvent into a new RegistrationState or a
 * ScreenAction effect. Text changes store the new value and recompute the button through
 * validateFields, and a field that loses focus while invalid gets an error flag and a Disabled
 * button. Saving posts the name, surname, email and the current location's city id under one job
 * id; a failure switches to the Error state, and success calls the login flow coordinator. City
 * picks arrive through a retained event source and are merged into the form.
 */
package feature.login.registration

import actionhandler.EventSource
import actionhandler.RetainedEvent
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import android.content.res.Resources as StringResources
import app.city.toCityState
import app.cityselection.CitySelectionResult
import app.core.Validators
import app.errors.InputException
import app.location.CityRepository as CityHolder
import app.navigation6.Destination
import app.screen.ScreenDependencies
import app.screen.events.RegistrationState
import app.screen.events.RegistrationState.Form.ButtonState
import app.screen.events.RegistrationState.Form.ButtonState.Disabled
import app.screen.events.RegistrationState.Form.ButtonState.Save
import app.screen.events.RegistrationState.Form.ButtonState.Skip
import app.screen.events.ScreenAction
import app.screen.events.ScreenEvent
import app.screen.events.asForm
import app.ui.actions2.SearchCityType
import app.presenter.BottomSheetHeaderType
import base.EmptyNavArgs
import city.selection.CitySelectionNavArgs
import coroutines.id.JobPolicy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import app.login3.LoginFlowDependencies as AuthNavigator
import app.auth.LoginRepository as Repository
import ru.teldevex.petshop.R

/**
 * The first form takes its city name from the current location and uses the email hint as the
 * email helper text, which is the same text OnEmailChange puts back.
 */
class RegistrationViewModel(
    dependencies: ScreenDependencies,
    private val appComponent: CityHolder,
    private val repository: Repository,
    private val navigator: AuthNavigator,
    @RetainedEvent
    private val citySelectionProvider: EventSource<CitySelectionResult>,
    private val resources: StringResources
) : BaseViewModel<EmptyNavArgs, ScreenEvent, RegistrationState, ScreenAction>(
    initialState = RegistrationState.Form(
        cityName = appComponent.observeLocation().value.cityOrDefault.shortName,
        emailErrorText = resources.getString(R.string.registration_email_hint)
    ),
    dependencies = dependencies
) {

    /**
     * Listens for city picks while viewModelScope is active. Results whose scenario is not
     * Registration are dropped, and so are results with no city or no city name.
     */
    init {
        citySelectionProvider.subscribe()
            .filter {
                it.scenario is Destination.Registration
            }
            .mapNotNull { it.city?.cityName }
            .onEach {
                // A freshly picked city enables saving only if the name, surname and email fields
                // are valid.
                updateForm {
                    copy(cityName = it, buttonState = validateFields(name, surname, email))
                }
            }
            .launchIn(viewModelScope)
    }

    // Changes the state only while the form is shown; any other state is set back unchanged.
    private inline fun updateForm(block: RegistrationState.Form.() -> RegistrationState.Form) {
        val state = currentState
        setCurrentState(state.asForm()?.block() ?: state)
    }

    override fun handleAction(action: ScreenEvent) {
        when (action) {
            ScreenEvent.NavigateUp -> {
                // This true value is the same one passed after a successful post.
                navigator.loginFlowCoordinator.onLoadingChanged(true)
            }

            ScreenEvent.OnRefreshClick -> {
                // Leaves the Error state for a form that keeps the entered values and the city
                // name, with the button set to Save. Only these five values are passed, so every
                // other field takes the Form defaults.
                setCurrentState(
                    RegistrationState.Form(
                        name = currentState.name,
                        surname = currentState.surname,
                        email = currentState.email,
                        cityName = currentState.cityName,
                        buttonState = Save
                    )
                )
                // On failure the state becomes Error with the current values and the throwable,
                // which the screen shows with a refresh action. On success isLoading is cleared
                // and the coordinator is called with true. The city sent is the id of
                // appComponent's current location, not the cityName held in the state.
                launchJob(
                    scope = viewModelScope,
                    id = POST_USER_JOB,
                    policy = JobPolicy.SKIP,
                    onError = { error ->
                        setCurrentState(
                            RegistrationState.Error(
                                name = currentState.name,
                                surname = currentState.surname,
                                email = currentState.email,
                                cityName = currentState.cityName,
                                throwable = error
                            )
                        )
                    }, block = {
                    // While still in the error state this has no effect, since updateForm
                    // only changes a form.
                    updateForm { this.copy(isLoading = true) }
                    repository.postUser(
                        currentState.name,
                        currentState.surname,
                        currentState.email,
                        appComponent.observeLocation().value.cityOrDefault.id
                    )
                    updateForm { copy(isLoading = false) }
                    navigator.loginFlowCoordinator.onLoadingChanged(true)
                })
            }

            // Only a form whose button is Save posts the user. Skip, Disabled or a state that is
            // not a form goes straight to the coordinator. For example, after an invalid email
            // loses focus the button is Disabled, so a click skips posting.
            ScreenEvent.OnButtonClick -> {
                if (currentState.asForm()?.buttonState == Save) {
                    // Uses the same id and policy as the refresh path, so both launches refer to
                    // one POST_USER_JOB.
                    launchJob(
                        scope = viewModelScope,
                        id = POST_USER_JOB,
                        policy = JobPolicy.SKIP,
                        onError = { error ->
                            setCurrentState(
                                RegistrationState.Error(
                                    name = currentState.name,
                                    surname = currentState.surname,
                                    email = currentState.email,
                                    cityName = currentState.cityName,
                                    throwable = error
                                )
                            )
                        }, block = {
                        updateForm { this.copy(isLoading = true) }
                        repository.postUser(
                            currentState.name,
                            currentState.surname,
                            currentState.email,
                            appComponent.observeLocation().value.cityOrDefault.id
                        )
                        updateForm { copy(isLoading = false) }
                        navigator.loginFlowCoordinator.onLoadingChanged(true)
                    })
                } else {
                    navigator.loginFlowCoordinator.onLoadingChanged(true)
                }
            }

            is ScreenEvent.OnSurnameChange -> {
                updateForm {
                    // The new surname is passed in as action.text because surname inside this
                    // block still holds the old value.
                    copy(surname = action.text, buttonState = validateFields(name, action.text, email))
                }
            }

            is ScreenEvent.OnEmailChange -> {
                updateForm {
                    // Typing clears the email error flag and restores the hint text, which undoes
                    // what OnEmailFocusClear sets.
                    copy(
                        email = action.text,
                        emailError = false,
                        emailErrorText = resources.getString(
                            R.string.registration_email_hint
                        ),
                        buttonState = validateFields(name, surname, action.text)
                    )
                }
            }

            is ScreenEvent.OnNameChange -> {

                // As with surname, the new text goes to validateFields because name here is still
                // the old value. nameError is not changed by typing.
                updateForm {
                    copy(
                        name = action.text,
                        buttonState = validateFields(action.text, surname, email)
                    )
                }
            }

            ScreenEvent.OnSurnameFocusClear -> {
                // A valid surname leaves the state as it is. An invalid one sets the error flag,
                // forces Disabled and reports TooLongInput through the exception handler.
                if (!Validators.isValidName(currentState.surname)) {
                    // Disabled lasts until the next text change, when validateFields sets Save or
                    // Skip again.
                    updateForm { copy(surnameError = true, buttonState = Disabled) }
                    dependencies.exceptionHandler.showError(
                        throwable = InputException.TooLongInput
                    )
                }
            }

            ScreenEvent.OnEmailFocusClear -> {
                // An invalid email swaps the hint text for the error string and reports
                // InvalidEmail.
                if (!Validators.isValidEmail(currentState.email)) {
                    updateForm {
                        copy(
                            emailError = true,
                            emailErrorText = resources.getString(R.string.registration_email_error),
                            buttonState = Disabled
                        )
                    }
                    dependencies.exceptionHandler.showError(
                        throwable = InputException.InvalidEmail
                    )
                }
            }

            ScreenEvent.OnNameFocusClear -> {
                if (!Validators.isValidName(currentState.name)) {
                    // Works the same way as the surname branch: nameError is set, the button
                    // becomes Disabled and TooLongInput is shown.
                    updateForm { copy(nameError = true, buttonState = Disabled) }
                    dependencies.exceptionHandler.showError(
                        throwable = InputException.TooLongInput
                    )
                }
            }

            ScreenEvent.OnCityClick -> {
                // The screen turns this effect into a CitySelectionBottomSheet. The current
                // location is preselected, and the Registration scenario is what lets the filter
                // in init accept the pick that comes back.
                sendEffect(
                    ScreenAction.WithPayload(
                        data = CitySelectionNavArgs(
                            citySelectionData = appComponent.observeLocation().value.cityOrDefault.toCityState(isSelected = true),
                            bottomSheetHeaderType = BottomSheetHeaderType.CLOSE,
                            needUpdateCachedCity = true,
                            searchCityType = SearchCityType.CatalogCity,
                            scenario = Destination.Registration
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Both post launches share this id.
         */
        private const val POST_USER_JOB = "post_user_job"

        /**
         * Returns Save only when both names pass isValidName and the email passes isValidEmail.
         * Any failed check gives Skip and never Disabled, which only the focus-clear branches set.
         * For example, a valid name and surname with an email that isValidEmail rejects gives
         * Skip, so a button click does not post.
         */
        private fun validateFields(name: String?, surname: String?, email: String?): ButtonState =
            if (Validators.isValidName(name)
                && Validators.isValidName(surname)
                && Validators.isValidEmail(email)
            ) {
                Save
            } else {
                Skip
            }
    }
}
