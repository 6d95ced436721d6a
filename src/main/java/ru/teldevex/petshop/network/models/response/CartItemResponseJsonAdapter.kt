/*
 * Converts a cart item between a JSON object and CartItemResponse with Moshi, using one value
 * adapter per field type that is fetched once at construction. fromJson matches each key against a
 * fixed name table, keeps each value in a local, and builds the response only after the whole
 * object has been read, so a missing required key is reported after endObject. toJson writes all
 * seven keys in a fixed order. The class keeps no state between calls.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.CartProductType

class CartItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemResponse>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed by that position, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "productId",
        "availableCount",
        "countInCart",
        "thumbnails",
        "title",
        "type"
    )

    /**
     * This non-null Int adapter is shared by id, productId and availableCount, so a JSON null in
     * any of those keys makes fromJson throw.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The boxed Int type lets countInCart be null, so unlike the other fields it accepts a JSON
     * null.
     */
    private val countInCartAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "countInCart"
    )


    private val thumbnailsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "thumbnails")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val typeAdapter: JsonAdapter<CartProductType> = moshi.adapter(CartProductType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CartItemResponse {
        // A local that is still null means its key has not been seen yet. If a key appears twice,
        // the later value overwrites the earlier one.
        var id: Int? = null
        var productId: Int? = null
        var availableCount: Int? = null
        var countInCart: Int? = null
        var thumbnails: List<String>? = null
        var title: String? = null
        var type: CartProductType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options. Both the name and its value must be
                    // consumed, or the reader would stop in the middle of the entry.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    productId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId", "productId", reader
                    )
                }

                2 -> {
                    availableCount = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "availableCount", "availableCount", reader
                    )
                }

                // Both {"countInCart": null} and an object with no countInCart key give
                // countInCart = null without an error.
                3 -> countInCart = countInCartAdapter.fromJson(reader)
                4 -> {
                    thumbnails = thumbnailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnails", "thumbnails", reader
                    )
                }

                5 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

                6 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
            }
        }
        reader.endObject()
        // A required field that is still null was absent from the object. For example, an object
        // with every key except title fails here with a missing-property error, while a present
        // but null title has already failed inside the loop.
        return CartItemResponse(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "productId",
                reader
            ),
            availableCount = availableCount ?: throw Util.missingProperty(
                "availableCount",
                "availableCount",
                reader
            ),
            countInCart = countInCart,
            thumbnails = thumbnails ?: throw Util.missingProperty(
                "thumbnails",
                "thumbnails",
                reader
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CartItemResponse?) {
        // Only non-null values are written, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("productId")
        idAdapter.toJson(writer, value.productId)
        writer.name("availableCount")
        idAdapter.toJson(writer, value.availableCount)
        writer.name("countInCart")
        countInCartAdapter.toJson(writer, value.countInCart)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value.thumbnails)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartItemResponse)"
    }
}
