/*
 * Renders the phone login form from a LoginState.Content and sends each user interaction back
 * through the action callback as a LoginAction, keeping no login data of its own. The only local
 * state is whether the layout is collapsed. That flag is set from the measured column size and
 * animated into the header image size. Title, subtitle, enabled flags, loading indicators and help
 * button visibility all follow the state fields, and the caller supplies the footer slot.
 */
package app.feature.state

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.DpSize
import app.R
import app.designsystem.appSpacing
import app.designsystem.appTypography
import app.login4.LoginAction
import app.login4.LoginState
import app.error.LoginReason
import app.theme.LocalColors
import app.theme.LocalDimens
import app.theme.bold
import app.theme.regular
import app.ui.button.AppGradientButton
import app.ui.button.AppTextButton
import app.ui.helpbutton.OutlinedHelpButton
import app.text.PhoneVisualTransformation
import app.ui.textfield.PetshopTextField as AppTextField

/**
 * Every click handler below, and the keyboard Done action, hides the soft keyboard first and then
 * dispatches its action.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginScreenContent(
    state: LoginState.Content,
    action: (LoginAction) -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    // May be null, hence the ?. call before each hide(); without a controller the actions are
    // still dispatched.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the flag survives recomposition; it starts false, so the full-size image is
    // shown until the first layout pass reports a size.
    val isImageCollapsed = remember { mutableStateOf(false) }

    // The image shrinks to two thirds of its size while the layout is collapsed
    val transition = updateTransition(isImageCollapsed.value, label = "Image Size Transition")
    // The base size is read from the theme inside the target lambda; with a 300 dp base width,
    // collapsed gives 300 / 1.5 = 200 dp, reached over 250 ms.
    val imageWidth by transition.animateDp(transitionSpec = { tween(durationMillis = 250) }) { collapsed ->
        val width = LocalDimens.current.loginImageWidth
        if (collapsed) width / 1.5f else width
    }
    val imageHeight by transition.animateDp(transitionSpec = { tween(durationMillis = 250) }) { collapsed ->
        val height = LocalDimens.current.loginImageHeight
        if (collapsed) height / 1.5f else height
    }
    // Keyed on both animated values, so a new DpSize is built on each frame in which either
    // dimension changes.
    val imageSize by remember(imageHeight, imageWidth) {
        derivedStateOf { DpSize(imageWidth, imageHeight) }
    }

    // A null reason selects the plain sign-in title and shows no subtitle; a non-null reason
    // selects the upsell title and adds a subtitle from its own titleRes.
    val reasonToLogin = state.reasonToLogin

    // The size check runs after padding, so it compares the area inside the padding: 800×400 gives
    // height < width and collapses, 400×800 does not. The column fills its parent, so shrinking
    // the image leaves this size unchanged and cannot flip the flag back.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(appSpacing().large)
            .onGloballyPositioned { coordinates ->
                isImageCollapsed.value = coordinates.size.height < coordinates.size.width
            }
            .semantics { testTagsAsResourceId = true },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no content description, screen readers treat the image as decorative; tests find it
        // by its tag.
        Image(
            painter = painterResource(R.drawable.login_image),
            contentDescription = null,
            modifier = Modifier
                .padding(top = appSpacing().large)
                .size(imageSize)
                .semantics { testTag = "login_screen_image" },
        )

        Spacer(
            modifier = Modifier.height(appSpacing().extraLarge),
        )

        Text(
            text = stringResource(
                if (reasonToLogin == null) {
                    R.string.screen_sign_in_title
                } else {
                    R.string.screen_sign_in_upsell_title
                }
            ),
            modifier = Modifier.semantics(properties = remember { LoginTitleSemantics() }),
            style = appTypography().title.bold(),
        )

        if (reasonToLogin != null) {
            Spacer(Modifier.height(appSpacing().small))

            Text(
                text = stringResource(reasonToLogin.titleRes),
                modifier = Modifier.semantics { testTag = "login_screen_subtitle" },
                style = appTypography().body.regular(),
            )
        }

        Spacer(
            modifier = Modifier.height(appSpacing().large),
        )

        val phoneVisualTransformation = remember { PhoneVisualTransformation() }
        // While loading, the field is disabled and the same flag goes to the help button. The
        // get-code button's enabled state comes separately from isGetCodeButtonEnabled.
        val isInputEnabled = !state.isLoading

        // Each edit is sent as AfterPhoneChange, and the field shows state.phone, so the text
        // changes only when a new state arrives. The visual transformation formats the display
        // only, not the stored value.
        AppTextField(
            value = state.phone,
            onValueChange = { phone -> action(LoginAction.AfterPhoneChange(phone)) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isInputEnabled,
            isError = state.isPhoneError,
            visualTransformation = phoneVisualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    action(LoginAction.OnGetCodeClick)
                },
            ),
            label = LoginComposables.TitleContent,
        )

        // Loading and enabled come from separate state fields. The label colour below follows
        // enabled alone and switches to the theme hint colour when the button is disabled.
        AppGradientButton(
            onClick = {
                keyboardController?.hide()
                action(LoginAction.OnGetCodeClick)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = appSpacing().large),
            isLoading = state.isLoading,
            enabled = state.isGetCodeButtonEnabled,
        ) {
            Text(
                text = stringResource(R.string.login_button_next),
                modifier = Modifier.semantics { testTag = "login_screen_next_button" },
                color = if (state.isGetCodeButtonEnabled) {
                    LocalContentColor.current
                } else {
                    LocalColors.current.text.hint
                },
            )
        }

        // Takes all leftover height, which pushes the help button, email button and footer to the
        // bottom. The column's fillMaxSize gives it a bounded height to share.
        Spacer(Modifier.fillMaxWidth().weight(1f))

        // When the help button is hidden, its trailing spacer is dropped too, so no gap is left
        // above the email button.
        if (state.isHelpButtonVisible) {
            OutlinedHelpButton(
                isInputEnabled,
                state.isHelpButtonLoading,
                {
                    keyboardController?.hide()
                    action(LoginAction.OnHelpClick)
                },
            )

            Spacer(Modifier.height(appSpacing().huge))
        }

        // Has no enabled or loading flag, so it stays clickable while state.isLoading is true.
        AppTextButton(
            onClick = {
                keyboardController?.hide()
                action(LoginAction.SignInWithEmailClick)
            },
            content = LoginComposables.TextButtonContent,
        )

        Spacer(Modifier.height(appSpacing().medium))

        // Caller-supplied slot run in this Column's scope, for example
        // LoginComposables.FooterContent.
        footer()
    }

}

/**
 * Sample state with the ORDERING reason, an empty phone and both flags on; all other fields keep
 * their LoginState.Content defaults.
 */
private val defaultLoginState = LoginState.Content(
    reasonToLogin = LoginReason.ORDERING,
    phone = "",
    isGetCodeButtonEnabled = true,
    isHelpButtonVisible = true,
)
