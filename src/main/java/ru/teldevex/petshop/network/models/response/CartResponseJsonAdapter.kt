/*
 * Reads and writes the {"cart": ...} wrapper object, passing the inner value to the
 * CartDetailsResponse adapter obtained from Moshi.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Automatically generated class for cart response json adapter.
 */
class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    /**
     * With a single key, selectName yields 0 for "cart" and -1 for anything else.
     */
    val options: JsonReader.Options = JsonReader.Options.of("cart")

    val cartAdapter: JsonAdapter<CartDetailsResponse> = moshi.adapter(
        CartDetailsResponse::class.java,
        emptySet(),
        "cart"
    )

    override fun fromJson(reader: JsonReader): CartResponse {
        reader.beginObject()
        // Stays null until a "cart" key is read; a repeated key overwrites the earlier value.
        var cartDetails: CartDetailsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cartDetails = cartAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cart", "cart", reader)
                }

                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {} gets through the loop but fails here, because cart is required.
        if (cartDetails == null) {
            throw Util.missingProperty("cart", "cart", reader)
        }
        return CartResponse(cart = cartDetails)
    }

    /**
     * A null wrapper is rejected; otherwise exactly one key is emitted.
     */
    override fun toJson(writer: JsonWriter, value: CartResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse)"
    }
}
