/*
 * Converts JSON objects to OrderProductResponse values and back with Moshi. Four child adapters
 * cover the field types. fromJson collects the ten keys in any order into local variables and
 * builds the object once the JSON object is closed. toJson writes the same ten keys in the options
 * order. Nine fields are required; only oldPrice may be null or absent.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProductResponse>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * that position; for example "oldPrice" is index 4.
     */
    private val options = JsonReader.Options.of("id", "image", "quantity", "price", "oldPrice",
            "brandName", "variantTitle", "bonuses", "title", "hasFavorites")

    /**
     * Shared by id, price and bonuses, all of them required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by image, quantity, brandName, variantTitle and title; quantity is a text field here,
     * not a number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * Uses the boxed Int class so that oldPrice can be null, unlike the primitive intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "oldPrice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasFavorites")

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A required key whose value
     * is null raises unexpectedNull at once, while one that never appears raises missingProperty
     * after endObject. For example, an object whose "price" is null stops in the price branch with
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): OrderProductResponse {
        reader.beginObject()
        var id: Int? = null
        var image: String? = null
        var quantity: String? = null
        var price: Int? = null
        var oldPrice: Int? = null
        var brandName: String? = null
        var variantTitle: String? = null
        var bonuses: Int? = null
        var title: String? = null
        var hasFavorites: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> quantity =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // Stored without a null check, so both a null value and a missing key leave
                // oldPrice null.
                4 -> oldPrice = nullableIntAdapter.fromJson(reader)
                5 -> brandName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brandName", "brandName", reader)
                6 -> variantTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variantTitle", "variantTitle", reader)
                7 -> bonuses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses", "bonuses", reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                9 -> hasFavorites = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasFavorites", "hasFavorites", reader)
                -1 -> {
                    // -1 means the name was not consumed, so the name is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so this order must match OrderProductResponse's
        // declaration; it does, field for field.
        return OrderProductResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            oldPrice,
            brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
            variantTitle ?: throw Util.missingProperty("variantTitle", "variantTitle", reader),
            bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            hasFavorites ?: throw Util.missingProperty("hasFavorites", "hasFavorites", reader)
        )
    }

    /**
     * Writes all ten keys in declaration order; oldPrice is handed to the nullable adapter even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, value: OrderProductResponse?) {
        if (value == null) {
            // This adapter cannot write a null response itself; callers wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("oldPrice")
        nullableIntAdapter.toJson(writer, value.oldPrice)
        writer.name("brandName")
        stringAdapter.toJson(writer, value.brandName)
        writer.name("variantTitle")
        stringAdapter.toJson(writer, value.variantTitle)
        writer.name("bonuses")
        intAdapter.toJson(writer, value.bonuses)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("hasFavorites")
        booleanAdapter.toJson(writer, value.hasFavorites)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 characters for the prefix, 20 for
     * "OrderProductResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrderProductResponse").append(')')
    }
}
