package app.ui.wrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Collection of composable lambdas for button content.
 */
object ButtonComposables {
    /**
     * Composable lambda that shows the column layout.
     */
         val primaryContent: @Composable () -> Unit =
        {
            ColumnLayout()

        }

    /**
     * First button content: a "Button" text.
     */
    val ButtonContentOne: @Composable RowScope.() -> Unit = {
        Text(text = "Button")
    }

    /**
     * Second button content: a "Button" text.
     */
    val ButtonContentTwo: @Composable RowScope.() -> Unit = {
        Text(text = "Button")
    }

    /**
     * Third button content: a "Button" text.
     */
    val ButtonContentThree: @Composable RowScope.() -> Unit = {
        Text(text = "Button")
    }
}
