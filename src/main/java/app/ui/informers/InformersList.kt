/*
 * Shows a list of informers as one panel filled with the theme's soft background in the container
 * shape, where each entry is an informer card and neighbouring entries are split by inset
 * dividers. A sample list of two informers is also kept here; showInformers takes its list as a
 * parameter and never reads the sample itself.
 */
package app.ui.informers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart3.Informer
import app.compose.lambda.DividerWithDefaults
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalShapes
import ru.teldevex.petshop.network.models.type.InformerType

object InformersList {
    /**
     * Two fixed entries, both of type DELIVERY with a null caption; showInformers displays only
     * the name and description.
     */
    val informers = listOf<Informer>(
        Informer(
            name = "Оплата недоступна.",
            description = "Необходимая сумма заказа от 200 \u20BD до 70 000 \u20BD",
            type = InformerType.DELIVERY,
            caption = null,
        ),
        Informer(
            name = "Доставка недоступна.",
            description = "Необходимая сумма заказа от 1 000 \u20BD, а вес \u2013 не более 31,5 кг.",
            type = InformerType.DELIVERY,
            caption = null,
        ),
    )

    @Composable
    fun showInformers(
        informers: List<Informer>,
        modifier: Modifier = Modifier,
    ) {
        // Theme values are read once here and reused for every card and divider.
        val s = LocalDimensions.current
        val linesAndBackground = LocalColorScheme.current.linesAndBackground
        Column(
            modifier = modifier.background(linesAndBackground.soft, LocalShapes.current.container),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // forEachIndexed supplies the index used to detect the last entry; an empty list
            // leaves only the empty background column.
            informers.forEachIndexed { i, informer ->
                showInformerCard(
                    informer.name,
                    informer.description,
                    Modifier.padding(horizontal = s.sizeDp12, vertical = s.sizeDp16),
                )
                // No divider after the last informer
                if (i < informers.size - 1) {
                    // The divider starts sizeDp12 in, matching the cards' horizontal padding, so
                    // it lines up with the text. With three informers, dividers follow only
                    // indices 0 and 1.
                    DividerWithDefaults(
                        modifier = Modifier.padding(start = s.sizeDp12),
                        color = linesAndBackground.line,
                    )
                }
            }
        }
    }
}
