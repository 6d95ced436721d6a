/*
 * Column-scoped body slot that renders only AuthFooter, exposed through
 * BrariLioIcons.ICON_CONTENT.
 */
package brarilio.screen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope as AppContext
import auth.footer.AuthFooter

val BrariLioContentLambda: @Composable AppContext.() -> Unit = {
    AuthFooter()
}
