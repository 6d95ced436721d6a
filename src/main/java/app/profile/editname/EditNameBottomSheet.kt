/*
 * Bottom sheet for editing a first and last name. It pre-fills its two inputs from
 * EditNameNavArgs, turns typing, focus loss, save and cancel into EditNameAction values, and draws
 * each EditNameViewState that EditNameViewModel emits. inject must set viewModelFactory before
 * editNameViewModel is first read, because the lazy view model is built through it. secondField
 * holds the first name and firstField holds the last name.
 */
package app.profile.editname

// left out (E.p declared nowhere: the view-binding delegate): import E.p
import app.ui.binding.viewBinding as p
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
// left out (app.di3 out for good: another version's profile graph): import app.di3.AppComponent
import app.profile.mydata.MyDataDependencies as AppComponent
import app.lifecycle.OwnerResolver
import app.profile.editname.EditNameAction.LastNameFocusLost
import app.profile.editname.EditNameAction.LastNameInput
import app.profile.editname.EditNameAction.NameFocusLost
import app.profile.editname.EditNameAction.NameInput
import app.profile.editname.EditNameAction.NoOp
import app.profile.editname.EditNameAction.SaveClick
import app.profile.editname.EditNameViewState.Disabled
import app.profile.editname.EditNameViewState.Enabled
import app.profile.editname.EditNameViewState.Errors
import app.profile.editname.EditNameViewState.Idle
import app.profile.editname.EditNameViewState.Loading
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
// left out (the sheet shape is app.dialog's, as the logout sheet's): import profile.edit.BaseEditBottomSheet
import app.dialog.BaseBottomSheetFragment as BaseEditBottomSheet
import ru.teldevex.petshop.core_ui.BaseButton.ButtonState
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.feature_profile.databinding.BottomSheetEditNameBinding

internal class EditNameBottomSheet : BaseEditBottomSheet(R.layout.bottom_sheet_edit_name) {

    // The view model is built by the assisted factory from this screen's navigation arguments.
    internal val editNameViewModel: EditNameViewModel by ViewModelLazy(
        EditNameViewModel::class,
        { viewModelStore },
        { ProviderViewModelFactory(provider = { viewModelFactory.create(navArgs() as EditNameNavArgs) }) },
    )

    /** Filled by the component (inject); builds the view model from the sheet's arguments. */
    lateinit var viewModelFactory: EditNameViewModel.Factory

    /**
     * Gives the base sheet the same lazily built instance, so base-class calls and this sheet's
     * listeners reach one view model.
     */
    override val viewModel
            get() = editNameViewModel

    // left out (a `val initialAction` clashes with the base's getInitialAction()): protected override val initialAction
    override fun getInitialAction(): ViewAction = NoOp

    /**
     * Takes the first cached component that is a MyDataDependencies. If none is cached, casting
     * the null result throws and viewModelFactory stays unset.
     */
    override fun inject() {
        val component =
            OwnerResolver.cache.find { component -> component is AppComponent } as AppComponent
        component.inject(this)
    }

    private val topBinding by p(TopCancelBottomSheetBinding::bind)
    private val binding by p(BottomSheetEditNameBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel sends NoOp, which is the one action that also implements OpenEditDialogAction.
        topBinding.cancelText.bindAction(NoOp)
        val thisLogger2 = binding
        val editNameNavArgs = navArgs() as EditNameNavArgs
        // Pre-filling runs before the text listeners below are attached, so the starting names
        // reach the view model only through its constructor arguments and not as input actions.
        thisLogger2.secondField.setInputText(editNameNavArgs.name, false)
        thisLogger2
            .secondField.onAction()
        val editNameNavArgs2 = navArgs() as EditNameNavArgs
        val thisLogger = binding
        thisLogger.firstField.setInputText(editNameNavArgs2.lastName, false)
        // Every text change re-checks both names in the view model, which answers with Enabled or
        // Disabled for the save button.
        binding
            .secondField
            .setOnTextChangedListener { value -> editNameViewModel.onAction(NameInput(value)) }
        binding
            .firstField
            .setOnTextChangedListener { value -> editNameViewModel.onAction(LastNameInput(value)) }
        // Leaving a field checks only that field, and the view model emits Errors only when the
        // check fails.
        binding
            .secondField
            .addAction { editNameViewModel.onAction(NameFocusLost) }
        binding
            .firstField
            .addAction { editNameViewModel.onAction(LastNameFocusLost) }
        val thisLogger3 = binding
        // Save sends SaveClick, and the view model shows Loading(true) until the update finishes
        // or fails.
        thisLogger3.saveButton.bindAction(SaveClick)
    }

    /**
     * Idle draws nothing, and any state outside the five known ones throws
     * NoWhenBranchMatchedException.
     */
    override fun renderState(viewState: ViewState) {
        val cast = viewState as EditNameViewState
        // Errors touches only the fields whose flag is set and leaves the other field as it is.
        if (cast is Errors) {
            val thisLogger = binding
            if (cast.nameError) {
                thisLogger.secondField
                    .setErrorHint(null)
            }
            if (cast.lastNameError) {
                thisLogger.firstField
                    .setErrorHint(null)
            }
        } else if (cast is Enabled) {
            binding
                .saveButton
                .buttonState = ButtonState.DEFAULT
        } else if (cast is Disabled) {
            binding
                .saveButton
                .buttonState = ButtonState.DISABLED
        } else if (cast is Loading) {
            // Loading(true) locks both inputs and shows progress on the button. Loading(false),
            // sent after a save or from handleError, unlocks them again.
            val isLoading = cast.isLoading
            val thisLogger = binding
            thisLogger.secondField
                .setInputEnabled(!isLoading)
            thisLogger
                .firstField
                .setInputEnabled(!isLoading)
            thisLogger
                .saveButton
                .loading = isLoading
        } else if (cast != Idle) {
            throw NoWhenBranchMatchedException()
        }
    }

    companion object
}
