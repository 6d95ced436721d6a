/*
 * A video entry in which videoUrl is the only required field, while the others may be null.
 */
package app.product5

data class VideoDetails(
    val title: String?,
    val description: String?,
    val thumbnail: String?,
    val videoUrl: String,
)
