/*
 * Converts AddToCartResponse to and from a JSON object with the keys "id" and "cart" using Moshi.
 * Reading walks the object once and matches each key against a fixed options table. It hands each
 * value to either the Int adapter or the CartDetailsResponse adapter. Both fields are required, so
 * a JSON null and an absent key each raise an error. Writing emits the two keys in the same order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddToCartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddToCartResponse>() {
  /**
   * Index order matters here, because fromJson maps 0 to "id" and 1 to "cart".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cart")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val cartDetailsResponseAdapter: JsonAdapter<CartDetailsResponse> =
      moshi.adapter(CartDetailsResponse::class.java, emptySet(), "cart")

  override fun fromJson(reader: JsonReader): AddToCartResponse {
    var id: Int? = null
    var cart: CartDetailsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and a repeated key overwrites the value read
        // earlier.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> cart = cartDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart",
            "cart", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only after the whole object is consumed, so {"id": 5} fails here on
    // the missing "cart".
    return AddToCartResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            cart = cart ?: throw Util.missingProperty("cart", "cart", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddToCartResponse?) {
    if (value == null) {
      // Nullable values must be written through nullSafe() instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("cart")
    cartDetailsResponseAdapter.toJson(writer, value.cart)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact label length, 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AddToCartResponse").append(')')
  }
}
