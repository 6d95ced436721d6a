package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteResponse>() {

    /**
     * Option indexes 0 to 3 map to these names in order, and the branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "totalCount", "count", "page")

    private val productsAdapter: JsonAdapter<List<ProductCatalogResponse>> =
        moshi.adapter(Types.d(ProductCatalogResponse::class.java), emptySet(), "products")

    /**
     * One int adapter serves totalCount, count and page; the name passed is used only for error
     * reporting.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalCount")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteResponse)"

    override fun fromJson(reader: JsonReader): FavoriteResponse {
        var products: List<ProductCatalogResponse>? = null
        var totalCount: Int? = null
        var count: Int? = null
        var page: Int? = null

        reader.b()
        while (reader.j()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.T()
                    reader.V()
                }
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    // Each required field throws at once on an explicit JSON null, naming that
                    // field.
                    if (products == null) {
                        throw Util.l("products", "products", reader)
                    }
                }
                1 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.l("totalCount", "totalCount", reader)
                    }
                }
                2 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.l("count", "count", reader)
                    }
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.l("page", "page", reader)
                    }
                }
            }
        }
        // Any field still null here was missing from the object, and the first such field in
        // argument order is reported.
        reader.d()
        return FavoriteResponse(products =
        products ?: throw Util.f("products", "products", reader),
            totalCount = totalCount ?: throw Util.f("totalCount",
                "totalCount", reader), count = count ?:
                throw Util.f("count", "count", reader), page = page ?:
                throw Util.f("page", "page", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.l("products")
        productsAdapter.toJson(writer, value_.products)
        writer.l("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.l("count")
        intAdapter.toJson(writer, value_.count)
        writer.l("page")
        intAdapter.toJson(writer, value_.page)
        writer.h()
    }
}
