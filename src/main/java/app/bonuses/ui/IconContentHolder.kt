package app.bonuses.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.LocalColors

// Inline icon placed into the enrolment message text
val iconContent: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(2131165602),
        contentDescription = null,
        tint = LocalColors.current.icons.accent
    )
}
