/*
 * Holds the first and last name being edited and validates them on every change and on focus loss.
 * On save it pushes them to the server and then into the locally saved profile. It reports
 * progress through EditNameViewState values that EditNameBottomSheet draws, and a successful save
 * ends by opening the edit-data dialog with the success text. handleError clears the loading state
 * after a failure.
 */
package app.profile.editname

import kotlinx.coroutines.launch
import ru.teldevex.petshop.feature_profile.R
import androidx.lifecycle.viewModelScope
import app.domain.profile.GetSavedProfileInfoUseCase
import app.domain.profile.SaveProfileUseCase
import app.core.Validators.isValidName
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
    /**
     * Both names are seeded from the navigation arguments and are nullable because input actions
     * may carry null. Save sends a null name as an empty string.
     */
    private var firstName: String? = args.name
    private var lastName: String? = args.lastName

    override fun onAction(action: EditNameAction) {
        super.onAction(action)
        when (action) {
            NoOp -> Unit
            is NameInput -> {
                val value = action.value
                firstName = value
                // Both names must pass, so a valid first name paired with a failing last name
                // still yields Disabled.
                val isSaveButtonEnabled = isValidName(firstName) && isValidName(lastName)
                state.setValue((if (isSaveButtonEnabled) {
                    Enabled
                } else {
                    Disabled
                }))
            }
            is LastNameInput -> {
                val value = action.value
                lastName = value
                val isSaveButtonEnabled = isValidName(firstName) &&
                        isValidName(lastName)
                state.setValue((if (isSaveButtonEnabled) {
                    Enabled
                } else {
                    Disabled
                }))
            }
            SaveClick ->
                viewModelScope.launch(coroutineExceptionHandler) {
                    state.setValue(Loading(true))
                    // the names go to the server (UpdateDataUseCase, PUT names), then into the saved profile
                    // (SaveProfileUseCase.saveProfile over GetSavedProfileInfoUseCase's), as the decompiled
                    // saveProfileInfoUseCase(first, last) / updateDataUseCase() calls name them.
                    updateDataUseCase(firstName.orEmpty(), lastName.orEmpty())
                    // The local profile is rewritten only when a saved one exists. A null result
                    // skips this step, and the flow still goes on to the success dialog.
                    getSavedProfileInfoUseCase()?.let { saveProfileInfoUseCase.saveProfile(it.copy(name = firstName.orEmpty(), lastName = lastName.orEmpty())) }
                    state.setValue(Loading(false))
                    // The personal-data sheet opens again with the new name and the success text; it closes this sheet.
                    openEditDataDialog(resourceManager.getString(R.string.edit_name_success))
                }
            NameFocusLost -> {
              // A valid name on focus loss changes no state, so an earlier Errors stays until
              // another action replaces it.
              if (!isValidName(firstName)) {
                  state.setValue(Errors(true))
              }
            }
            LastNameFocusLost -> {
                if (!isValidName(lastName)) {
                    state.setValue(Errors(false, true))
                }
            }
        }
    }

    /**
     * Resets Loading so the fields and the save button unlock after a failed save.
     */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        state.setValue(Loading(false))
    }

    /**
     * Lets the sheet pass in its navigation arguments while the other constructor parameters come
     * from injection.
     */
    @AssistedFactory
    internal interface Factory {
        fun create(args: EditNameNavArgs): EditNameViewModel
    }
}
