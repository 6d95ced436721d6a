/*
 * Keeps shared composable lambdas in one object, so each is a single instance reused across
 * recompositions instead of a new lambda at every call site. The empty lambda is the default
 * header and the handle lambda is the drag handle of PetshopModalBottomSheet; the label lambda
 * feeds the gradient button inside the sheet content lambda.
 */
package app.surface

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.cart.ui2.PetshopGradientButton
import app.theme.Colors
import app.theme.Dimensions
import app.theme.Shapes
import app.theme.Typography

internal object PetshopComposables {
    /**
     * Draws nothing; used where a ColumnScope slot must be filled but nothing should appear.
     */
    val emptyContentLambda: @Composable ColumnScope.() -> Unit = {
    }

    // Drag handle shown at the top of the modal bottom sheet.
    val columnContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(
                    color = Colors.current.background,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .padding(
                    horizontal = Dimensions.current.sizeDp16,
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // The bar is centred in the full-width column; its 8 dp top padding comes before the
            // background, so the coloured handle shape covers only the sized box below the gap.
            Box(
                Modifier
                    .padding(
                        top = Dimensions.current.sizeDp8
                    )
                    .align(Alignment.CenterHorizontally)
                    .background(
                        color = Colors.current.bottomSheetLine,
                        shape = Shapes.current.bottomSheetHandle
                    )
                    .size(
                        width = Dimensions.current.sizeDp36Alt3,
                        height = Dimensions.current.sizeDp6
                    )
            )
        }
    }

    val gradientButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text("Какая-то кнопка")
    }

    /**
     * Lays out title text, a 16 dp gap, then a full-width gradient button whose remembered empty
     * onClick keeps the same lambda across recompositions and does nothing when tapped.
     */
    val modalSheetContentLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Какой-то контент для модалки",
            style = Typography.current.title
        )
        Spacer(Modifier.height(Dimensions.current.sizeDp16))
        PetshopGradientButton(
            onClick = remember { {} },
            modifier = Modifier.fillMaxWidth(),
            label = gradientButtonLabelLambda
        )
    }
}
