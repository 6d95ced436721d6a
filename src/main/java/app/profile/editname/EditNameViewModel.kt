package app.profile.editname

import E.j
import androidx.lifecycle.viewModelScope
import app.domain.profile.GetSavedProfileInfoUseCase
import app.domain.profile.SaveProfileUseCase
import app.core.isValidName
import app.error.ErrorHandler
import app.placemark.ContextStringProvider
import app.profile.editname.EditNameAction.LastNameFocusLost
import app.profile.editname.EditNameAction.LastNameInput
import app.profile.editname.EditNameAction.NameFocusLost
import app.profile.editname.EditNameAction.NameInput
import app.profile.editname.EditNameAction.NoOp
import app.profile.editname.EditNameAction.SaveClick
import app.profile.editname.EditNameViewState.Disabled
import app.profile.editname.EditNameViewState.Enabled
import app.profile.editname.EditNameViewState.Errors
import app.profile.editname.EditNameViewState.Loading
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import feature.profile.domain.UpdateDataUseCase
import profile.edit.BaseEditViewModel

/**
 * Keeps the latest first and last name and enables save only while both pass isValidName.
 */
internal class EditNameViewModel @AssistedInject constructor(
    @Assisted args: EditNameNavArgs,
    exceptionHandler: ErrorHandler,
    private val updateDataUseCase: UpdateDataUseCase,
    private val saveProfileInfoUseCase: SaveProfileUseCase,
    private val getSavedProfileInfoUseCase: GetSavedProfileInfoUseCase,
    private val resourceManager: ContextStringProvider,
) : BaseEditViewModel<EditNameNavArgs, EditNameAction, EditNameViewState>(
    EditNameViewState.Idle,
    exceptionHandler
) {
    private var firstName: String? = args.name
    private var lastName: String? = args.lastName

    override fun onAction(action: EditNameAction) {
        super.onAction(action)
        when (action) {
            NoOp -> Unit
            is NameInput -> {
                val value = action.value
                firstName = value
                // Both names are rechecked on every keystroke, so editing one field can disable
                // save because of the other.
                val isSaveButtonEnabled = firstName.isValidName() && lastName.isValidName()
                state.i((if (isSaveButtonEnabled) {
                    Enabled
                } else {
                    Disabled
                }))
            }
            is LastNameInput -> {
                val value = action.value
                lastName = value
                val isSaveButtonEnabled = firstName.isValidName() &&
                        lastName.isValidName()
                state.i((if (isSaveButtonEnabled) {
                    Enabled
                } else {
                    Disabled
                }))
            }
            // Null names are saved as empty strings; Loading(false) is set only on success, and
            // handleError resets it on failure.
            SaveClick ->
                viewModelScope.j(errorHandler) {
                    state.i(Loading(true))
                    saveProfileInfoUseCase(firstName.orEmpty(), lastName.orEmpty())
                    updateDataUseCase()
                    state.i(Loading(false))
                }
            NameFocusLost -> {
              // Only the first-name error flag is set here, so a later Errors state may replace an
              // earlier last-name error.
              if (!firstName.isValidName()) {
                  state.i(Errors(true))
              }
            }
            LastNameFocusLost -> {
                if (!lastName.isValidName()) {
                    state.i(Errors(false, true))
                }
            }
        }
    }

    /**
     * Ends the loading state after a failed save so the form becomes usable again.
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        state.i(Loading(false))
    }

    @AssistedFactory
    internal interface Factory {
        fun create(args: EditNameNavArgs): EditNameViewModel
    }
}
