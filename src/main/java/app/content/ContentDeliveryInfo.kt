/*
 * Holds one piece of delivery content as a single non-null string.
 */
package app.content

data class ContentDeliveryInfo(
    val content: String
)
