/*
 * Converts SendOrderRatingBody to and from a JSON object keyed "rating", "comment" and
 * "reasonTags". Only rating is required. A null or absent comment or reasonTags stays null.
 * Reading accepts keys in any order and skips unknown ones. Writing always emits all three keys in
 * order, so any nulls are left to the writer's null handling.
 */
package ru.teldevex.petshop.network.models.request

import ru.teldevex.petshop.network.models.type.OrderRatingReasonType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SendOrderRatingBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendOrderRatingBody>() {
    /**
     * The selectName results follow this order: 0 for rating, 1 for comment and 2 for reasonTags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "comment", "reasonTags")
    private val ratingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")
    private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")
    /**
     * The element type is read through whatever adapter Moshi resolves for OrderRatingReasonType,
     * so tag parsing rules live there.
     */
    private val reasonTagsAdapter: JsonAdapter<List<OrderRatingReasonType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderRatingReasonType::class.java), emptySet(), "reasonTags")

    override fun toString(): String = "GeneratedJsonAdapter(SendOrderRatingBody)"

    override fun fromJson(reader: JsonReader): SendOrderRatingBody {
        var rating: Int? = null
        var comment: String? = null
        var reasonTags: List<OrderRatingReasonType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null rating fails at once; a repeated rating key keeps the last value.
                0 -> rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                // A null from either optional adapter is stored as-is, the same as leaving the key
                // out.
                1 -> comment = commentAdapter.fromJson(reader)
                2 -> reasonTags = reasonTagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"rating":4,"extra":true}, the extra key is skipped and the result has rating 4 with
        // comment and reasonTags null.
        return SendOrderRatingBody(rating = rating ?: throw Util.missingProperty("rating", "rating", reader), comment = comment,
            reasonTags = reasonTags)
    }

    override fun toJson(writer: JsonWriter, value_: SendOrderRatingBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        ratingAdapter.toJson(writer, value_.rating)
        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.name("reasonTags")
        // Null comment or reasonTags are written as JSON null; whether those keys appear depends
        // on the writer's serializeNulls setting.
        reasonTagsAdapter.toJson(writer, value_.reasonTags)
        writer.endObject()
    }
}
