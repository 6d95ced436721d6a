/*
 * Closed set of effects, each a plain class wrapping one navigation-args object and comparing by
 * identity; sealing lets a when over Effect be exhaustive.
 */
package app.ui.state

import app.product.ProductsFiltersNavArgs
import app.selectitem.SelectItemNavArgs

public sealed interface Effect : ru.teldevex.roboswag.mvi_arch.marker.Effect {
    public class NavigationEffect(
        navigation: ProductsFiltersNavArgs,
    ) : Effect {
        public val navigation: ProductsFiltersNavArgs = navigation
    }

    public class MessageEffect(
        message: SelectItemNavArgs,
    ) : Effect {
        public val message: SelectItemNavArgs = message
    }
}
