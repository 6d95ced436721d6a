/*
 * Converts FavoriteProductResponse to and from a JSON object holding one product key. fromJson
 * passes the product value to the delegate Moshi supplies for ProductBaseResponse and drops every
 * other key. It fails when product is null or missing, and toJson writes the product back under
 * the same key.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteProductResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("product")

    /**
     * The nested object is parsed entirely by this delegate, so any rule about product fields
     * lives in the ProductBaseResponse adapter, not here.
     */
    private val productAdapter: JsonAdapter<ProductBaseResponse> =
        moshi.adapter(ProductBaseResponse::class.java, emptySet(), "product")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteProductResponse)"

    override fun fromJson(reader: JsonReader): FavoriteProductResponse {
        var product: ProductBaseResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for product is rejected at once, not left for the check at
                    // the end.
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
            }
        }
        reader.endObject()
        // When the product key never appeared, the error is raised here, after endObject has
        // consumed the rest of the object.
        return FavoriteProductResponse(product ?: throw Util.missingProperty("product",
            "product", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.endObject()
    }
}
