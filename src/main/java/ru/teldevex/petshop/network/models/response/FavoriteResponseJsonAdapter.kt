/*
 * Reads and writes FavoriteResponse as a JSON object with products, totalCount, count and page
 * keys for Moshi. fromJson routes each known key to its delegate, so the list goes to the product
 * adapter and the three numbers go to one shared int adapter. Every key is required and non-null,
 * and toJson writes all four in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteResponse>() {

    /**
     * List positions give the selectName indices used below: products 0, totalCount 1, count 2 and
     * page 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "totalCount", "count", "page")

    private val productsAdapter: JsonAdapter<List<ProductCatalogResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductCatalogResponse::class.java), emptySet(), "products")

    /**
     * One int adapter serves totalCount, count and page alike, since Moshi picks the adapter by
     * type and annotations, which all three share.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalCount")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteResponse)"

    /**
     * Each int value is checked for null on its own, so an error names the exact key; for example
     * a payload with page set to null fails on page even when the other keys are valid.
     */
    override fun fromJson(reader: JsonReader): FavoriteResponse {
        var products: List<ProductCatalogResponse>? = null
        var totalCount: Int? = null
        var count: Int? = null
        var page: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                1 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    }
                }
                2 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Any of the four locals still null here means its key was absent, and the first missing
        // one in argument order, products then totalCount, count and page, is reported.
        return FavoriteResponse(products =
        products ?: throw Util.missingProperty("products", "products", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount",
                "totalCount", reader), count = count ?:
                throw Util.missingProperty("count", "count", reader), page = page ?:
                throw Util.missingProperty("page", "page", reader))
    }

    /**
     * Writes all four keys even when products is an empty list, giving for example products [],
     * totalCount 0, count 0, page 0.
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
