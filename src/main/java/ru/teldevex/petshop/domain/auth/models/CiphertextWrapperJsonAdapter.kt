/*
 * Converts CiphertextWrapper to and from a JSON object with two keys. Both byte arrays go through
 * one adapter taken from the supplied Moshi, so how the arrays look in JSON depends on how that
 * Moshi is set up. Writing emits both keys in a fixed order. Reading accepts them in any order,
 * ignores unknown keys, and requires both keys to be present and non-null.
 */
package ru.teldevex.petshop.domain.auth.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CiphertextWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CiphertextWrapper>() {
    /**
     * The order here must match the branch numbers in fromJson: ciphertext is 0 and
     * initializationVector is 1.
     */
    private val options = JsonReader.Options.of("ciphertext", "initializationVector")

    private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, setOf(), "ciphertext")

    override fun toString(): String = "GeneratedJsonAdapter(CiphertextWrapper)"
    override fun toJson(writer: JsonWriter, value_: CiphertextWrapper?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ciphertext")
        byteArrayAdapter.toJson(writer, value_.ciphertext)
        writer.name("initializationVector")
        byteArrayAdapter.toJson(writer, value_.initializationVector)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CiphertextWrapper {
        reader.beginObject()

        var ciphertext: ByteArray? = null
        var initializationVector: ByteArray? = null

        while (reader.hasNext()) {
            // A key not in options gets no matching index and falls to the else branch, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> ciphertext = byteArrayAdapter.fromJson(reader)?: throw Util.unexpectedNull("ciphertext", "ciphertext", reader)
                1 -> initializationVector = byteArrayAdapter.fromJson(reader)?:
                    throw Util.unexpectedNull("initializationVector", "initializationVector", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CiphertextWrapper(
            ciphertext?: throw Util.missingProperty("ciphertext", "ciphertext", reader),
            initializationVector?: throw Util.missingProperty("initializationVector", "initializationVector", reader)
        )
    }
}
