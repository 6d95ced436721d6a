/*
 * Groups a nullable block type with an optional title and optional content text.
 */
package app.content

import ru.teldevex.petshop.network.models.type.ContentBlockType

data class ContentInfo(
    val block: ContentBlockType?,
    val title: String?,
    val content: String?
)
