/*
 * Moshi adapter for ProductVariantsResponse that hands parentId to a boxed Integer adapter,
 * variantType to an enum adapter and variants to a list adapter. fromJson records in a bit mask
 * whether "parentId" appeared. If it did, the primary constructor gets the value read. Otherwise
 * the Kotlin default-arguments constructor is called by reflection so the declared default
 * applies. variantType and variants are required and non-null. toJson writes all three keys in a
 * fixed order.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.ProductVariantType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер для парсинга [ProductVariantsResponse] в JSON.
 */
class ProductVariantsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVariantsResponse>() {

    private val options = JsonReader.Options.of("parentId", "variantType", "variants")
    /**
     * parentId uses the boxed Integer type and, unlike the other fields, is stored without a null
     * check.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "parentId")
    private val variantTypeAdapter: JsonAdapter<ProductVariantType> = moshi.adapter(ProductVariantType::class.java, emptySet(), "variantType")
    private val variantsAdapter: JsonAdapter<List<ProductDetailsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductDetailsResponse::class.java), emptySet(), "variants")

    @Volatile
    private var constructor: Constructor<ProductVariantsResponse>? = null

    override fun fromJson(reader: JsonReader): ProductVariantsResponse {
        reader.beginObject()

        var x: Int? = null
        var variantType: ProductVariantType? = null
        var variants: List<ProductDetailsResponse>? = null
        // This is the mask of defaulted parameters. -1 has every bit set, meaning every parameter
        // with a default uses it.
        var i: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    x = intAdapter.fromJson(reader)
                    // Going from -1 to -2 clears bit 0, marking parentId as supplied even when the
                    // JSON value was null.
                    i = -2
                }
                1 -> variantType = variantTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantType", "variantType", reader)
                2 -> variants = variantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variants", "variants", reader)
            }
        }
        reader.endObject()
        // Once parentId has been seen, every argument is known, so the primary constructor is
        // called directly without reflection.
        return if (i == -2) {
            ProductVariantsResponse(x, variantType ?: throw Util.missingProperty("variantType", "variantType", reader),
                variants ?: throw Util.missingProperty("variants", "variants", reader))
        } else {
            // The signature is the three properties, the int mask, and the marker parameter that
            // Kotlin adds to constructors with default arguments. The marker is passed as null.
            val localConstructor: Constructor<ProductVariantsResponse> = constructor ?: ProductVariantsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                ProductVariantType::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructor = it }

            localConstructor.newInstance(x,
                variantType ?: throw Util.missingProperty("variantType", "variantType", reader),
                variants ?: throw Util.missingProperty("variants", "variants", reader), i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductVariantsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentId")
        intAdapter.toJson(writer, value_.parentId)
        writer.name("variantType")
        variantTypeAdapter.toJson(writer, value_.variantType)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductVariantsResponse)"
}
