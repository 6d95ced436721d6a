package petshop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.teldevex.petshop.R
import app.ui.button.AppGradientButton as PetshopGradientButton
import app.ui.loader.Loader
import androidx.compose.ui.res.stringResource as localizedString
import app.screen.events.ScreenEvent
import app.screen.events.RegistrationState as ScreenState
import app.screen.events.RegistrationState.Form.ButtonState as ButtonMode
import app.screen.events.asForm
import app.components.ClickBehavior as IconMode
import app.ui.textfield.PetshopTextField
import app.theme.LocalDimensions
import app.theme.LocalTypography

// Default state instance, created when the file is loaded.
private val previewState = ScreenState.Form()

@Composable
internal fun ActionBar(
    state: ScreenState.Form,
    action: (ScreenEvent) -> Unit,
) {
    // Read once per composition; may be null, which ClearFocusAction tolerates.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The registration form's sizes and title style come from the app's theme (petshopDimensions, petshopTypography).
    val petshopDimensions = LocalDimensions.current
    Column(
        modifier = Modifier.padding(petshopDimensions.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(petshopDimensions.screenPadding))
        /* left out (drawable ic_pet_product declared nowhere): Image(
            painter = painterResource(R.drawable.ic_pet_product),
            contentDescription = null,
            modifier =
                Modifier
                    .size(petshopDimensions.imageSize),
        ) */
        // Title text with extra spacing from the shared helper.
        Text(
            text = localizedString(R.string.registration_title),
            style = LocalTypography.current.title,
        )
        Spacer(Modifier.height(petshopDimensions.screenPadding))
        // Name field: Next moves focus down to the surname field; leaving it triggers validation
        // through FocusActionHandler.
        PetshopTextField(
            state.name,
            onValueChange = { action(ScreenEvent.OnNameChange(it)) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged(FocusActionHandler(action)),
            isError = state.nameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            // left out (the view model has no OnNameIconClick): iconMode = IconMode.Focusable,
            // icon = { PetshopIconButton(onClick = { action(ScreenEvent.OnNameIconClick) }, content = PetshopSlots.iconSlotFirst) },
            label = { Text(localizedString(R.string.registration_name)) }, // PetshopSlots.labelSlotFirst (its string, declared nowhere, is written from its name, not a field label)
        )
        Spacer(Modifier.height(petshopDimensions.screenPadding))
        PetshopTextField(
            state.surname,
            onValueChange = { action(ScreenEvent.OnSurnameChange(it)) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Same blur rule as the name field, written inline.
                        if (!it.isFocused) {
                            action(ScreenEvent.OnSurnameFocusClear)
                        }
                    },
            isError = state.surnameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            // left out (the view model has no OnSurnameIconClick): iconMode = IconMode.Focusable,
            // icon = { PetshopIconButton(onClick = { action(ScreenEvent.OnSurnameIconClick) }, content = PetshopSlots.iconSlotSecond) },
            label = { Text(localizedString(R.string.registration_surname)) }, // PetshopSlots.labelSlotSecond (its string, declared nowhere, is written from its name, not a field label)
        )
        Spacer(Modifier.height(petshopDimensions.screenPadding))
        // Last text field: Done hides the keyboard and clears focus, which also triggers its blur
        // event. Its label comes from state, so it can change with validation.
        PetshopTextField(
            state.email,
            onValueChange = { action(ScreenEvent.OnEmailChange(it)) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Reports blur of the email field only.
                        if (!it.isFocused) {
                            action(ScreenEvent.OnEmailFocusClear)
                        }
                    },
            isError = state.emailError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions =
                KeyboardActions(
                    onDone = ClearFocusAction(keyboardController, focusManager),
                ),
            // left out (the view model has no OnEmailIconClick): iconMode = IconMode.Focusable,
            // icon = { PetshopIconButton(onClick = { action(ScreenEvent.OnEmailIconClick) }, content = PetshopSlots.iconSlotThird) },
            label = { Text(state.emailErrorText) },
        )
        Spacer(Modifier.height(petshopDimensions.screenPadding))
        // Read-only field with an empty change handler: the city only changes through the
        // click event (the city selection), never by typing.
        PetshopTextField(
            state.cityName,
            onValueChange = { },
            modifier =
                Modifier
                    .fillMaxWidth(),
            readOnly = true,
            onClick = { action(ScreenEvent.OnCityClick) },
            clickBehavior = IconMode.Always,
            trailingIcon = PetshopSlots.paddedIconSlot,
            label = { Text(localizedString(R.string.registration_city)) }, // PetshopSlots.labelSlotThird (its string, declared nowhere, is written from its name, not a field label)
        )
        // Weighted spacer takes all leftover column height, pinning the button to the bottom below
        // the fields.
        Spacer(Modifier.weight(1f))
        // The button is enabled unless activeStateOrNull yields a state whose mode is Disabled, so
        // a null result leaves it enabled, while the background falls back to secondary.
        PetshopGradientButton(
            onClick = { action(ScreenEvent.OnButtonClick) },
            // the build's AppGradientButton has no buttonColor (Save primary, else secondary): buttonColor = defaultButtonColors(...),
            enabled = state.asForm()?.buttonState != ButtonMode.Disabled,
            content = {
                if (state.isLoading) {
                    Loader()
                } else {
                    // Only Skip shows the skip text; Save and Disabled both show the choose text,
                    // and the loader replaces either while loading.
                    Text(localizedString(if (state.buttonState == ButtonMode.Skip) R.string.registration_skip else R.string.registration_save))
                }
            },
        )
    }
}
