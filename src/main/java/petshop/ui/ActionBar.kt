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
import petshop.R
import petshop.button.PetshopGradientButton
import petshop.button.PetshopIconButton
import petshop.buttoncolors.defaultButtonColors
import petshop.loader.Loader
import petshop.resources.localizedString
import app.screen.events.ScreenEvent
import petshop.state.ScreenState
import petshop.state.ScreenState.Loaded.ButtonMode
import petshop.state.activeStateOrNull
import petshop.textfield.IconMode
import app.ui.textfield.PetshopTextField
import petshop.theme.petshopColors
import petshop.theme.petshopDimensions
import petshop.theme.petshopTypography
import petshop.util.spacedStringResource

// Default state instance, created when the file is loaded.
private val previewState = ScreenState.Loaded()

@Composable
internal fun ActionBar(
    state: ScreenState.Loaded,
    action: (ScreenEvent) -> Unit,
) {
    // Read once per composition; may be null, which ClearFocusAction tolerates.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.padding(petshopDimensions.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(petshopDimensions.contentSpacing))
        Image(
            painter = painterResource(R.drawable.ic_pet_product),
            contentDescription = null,
            modifier =
                Modifier
                    .size(petshopDimensions.imageSize),
        )
        // Title text with extra spacing from the shared helper.
        Text(
            text = spacedStringResource(Modifier, petshopDimensions.titleSpacing, R.string.delivery_inside_the_city_cell),
            style = petshopTypography.title,
        )
        Spacer(Modifier.height(petshopDimensions.contentSpacing))
        // Name field: Next moves focus down to the surname field; leaving it triggers validation
        // through FocusActionHandler.
        PetshopTextField(
            state.name,
            onValueChange = { action(ScreenEvent.OnNameChange(it)) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged(FocusActionHandler(action)),
            isError = state.isNameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            iconMode = IconMode.Focusable,
            icon = {
                PetshopIconButton(
                    onClick = { action(ScreenEvent.OnNameIconClick) },
                    content = PetshopSlots.iconSlotFirst,
                )
            },
            labelContent = PetshopSlots.labelSlotFirst,
        )
        Spacer(Modifier.height(petshopDimensions.contentSpacing))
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
            isError = state.isSurnameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
            iconMode = IconMode.Focusable,
            icon = {
                PetshopIconButton(
                    onClick = { action(ScreenEvent.OnSurnameIconClick) },
                    content = PetshopSlots.iconSlotSecond,
                )
            },
            labelContent = PetshopSlots.labelSlotSecond,
        )
        Spacer(Modifier.height(petshopDimensions.contentSpacing))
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
            isError = state.isEmailError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions =
                KeyboardActions(
                    onDone = ClearFocusAction(keyboardController, focusManager),
                ),
            iconMode = IconMode.Focusable,
            icon = {
                PetshopIconButton(
                    onClick = { action(ScreenEvent.OnEmailIconClick) },
                    content = PetshopSlots.iconSlotThird,
                )
            },
            labelContent = { Text(state.emailLabel) },
        )
        Spacer(Modifier.height(petshopDimensions.contentSpacing))
        // Read-only field with an empty change handler: the birthday only changes through the
        // click event, never by typing.
        PetshopTextField(
            state.birthday,
            onValueChange = { },
            modifier =
                Modifier
                    .fillMaxWidth(),
            readOnly = true,
            onClick = { action(ScreenEvent.OnBirthdayClick) },
            iconMode = IconMode.Always,
            icon = PetshopSlots.paddedIconSlot,
            labelContent = PetshopSlots.labelSlotThird,
        )
        // Weighted spacer takes all leftover column height, pinning the button to the bottom below
        // the fields.
        Spacer(Modifier.weight(1f))
        // The button is enabled unless activeStateOrNull yields a state whose mode is Disabled, so
        // a null result leaves it enabled, while the background falls back to secondary.
        PetshopGradientButton(
            onClick = { action(ScreenEvent.OnButtonClick) },
            buttonColor =
                defaultButtonColors(
                    backgroundColor =
                        if (activeStateOrNull(state)?.buttonMode == ButtonMode.Save) {
                            petshopColors.buttons.primary
                        } else {
                            petshopColors.buttons.secondary
                        },
                ),
            enabled = activeStateOrNull(state)?.buttonMode != ButtonMode.Disabled,
            buttonContent = {
                if (state.isLoading) {
                    Loader()
                } else {
                    // Only Skip shows the skip text; Save and Disabled both show the choose text,
                    // and the loader replaces either while loading.
                    Text(localizedString(if (state.buttonMode == ButtonMode.Skip) R.string.skip else R.string.choose))
                }
            },
        )
    }
}
