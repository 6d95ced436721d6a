/*
 * Sealed set of one-shot navigation effects: move to an index, go up, open a link, or open an
 * optional text value.
 */
package app.productdetail.state

import ru.teldevex.roboswag.mvi_arch.marker.Effect

public sealed class NavigationEvent : Effect {

    public class NavigateToIndex(
        public val index: Int,
    ) : NavigationEvent()

    public data object NavigateUp : NavigationEvent()

    public class OpenLink(
        public val link: String,
    ) : NavigationEvent()

    public class OpenText(
        public val value: String?,
    ) : NavigationEvent()
}
