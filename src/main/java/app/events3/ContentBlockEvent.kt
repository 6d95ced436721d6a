/*
 * View action sent when a link inside a content block is clicked, carrying that block's type.
 */
package app.events3

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.petshop.network.models.type.ContentBlockType

sealed class ContentBlockEvent : ViewAction {
    data class OnLinkClick(val type: ContentBlockType) : ContentBlockEvent()
}
