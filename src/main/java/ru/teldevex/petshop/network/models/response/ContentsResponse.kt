/*
 * Holds an optional block type, title and content, all decoded from JSON and passed between
 * components as a Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.ContentBlockType
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class ContentsResponse(
    val block: ContentBlockType?,
    val title: String?,
    val content: String?
) : Parcelable
