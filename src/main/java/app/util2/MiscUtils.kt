/*
 * One interface method builds a value from the default locale and decodes language tags. Another
 * writes a ByteBuffer to a file. A companion holds stateless inline helpers for density, byte
 * comparison and bounds checks, list shrinking, byte escaping, bit-field and packed-long reads,
 * and rendering identifiers and flexible type names. renderFqName builds on escapeIdentifier, and
 * renderFlexibleType builds on isNullableVariant.
 */
package app.util2

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.AbstractCollection
import java.util.Locale

class MiscUtils : Z0.e_2, d3.d_2 {

    override fun a(): Z0.d_2 {
        val tag = Z0.d_2(listOf(Z0.c_2(Locale.getDefault())))
        return tag
    }

    /**
     * data must be a ByteBuffer or the cast throws. The result is true only when the write
     * finished; an IOException is swallowed and logged at Log.DEBUG (3) if that level is enabled.
     */
    override fun c(data: Any?, dest: File, g: d3.g_2): Boolean {
        var z10 = false
        val buffer = data as ByteBuffer
        try {
            z3.a_2.d(buffer, dest)
            z10 = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return z10
    }

    /**
     * An ill-formed tag does not throw: forLanguageTag falls back to the undetermined locale,
     * which is logged and still returned.
     */
    override fun d(encodedTag: String): Locale {
        val localeForLanguageTag = Locale.forLanguageTag(encodedTag)
        if (localeForLanguageTag.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag $encodedTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return localeForLanguageTag
    }

    companion object {

        @JvmStatic
        fun createDensity(receiver: Context): g1.d_2 {
            val fontScale: Float = receiver.resources.configuration.fontScale
            return g1.d_2(
                receiver.resources.displayMetrics.density,
                fontScale,
                h1.b_2.a(fontScale) ?: g1.m_2(fontScale)
            )
        }

        @JvmStatic
        inline fun <T> addIfNotNull(receiver: AbstractCollection<T>, element: T) {
            if (element != null) {
                receiver.add(element)
            }
        }

        @JvmStatic
        inline fun regionMatches(
            aOffset: Int,
            bOffset: Int,
            bytesLimit: Int,
            a: ByteArray,
            b: ByteArray
        ): Boolean {
            var index = 0
            while (index < bytesLimit) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
                index++
            }
            return true
        }

        @JvmStatic
        inline fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        inline fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            if (value > max) return max
            return value
        }

        @JvmStatic
        inline fun <T> toImmutableList(receiver: ArrayList<T>): List<T> {
            var result: List<T> = receiver
            val size: Int = receiver.size
            if (size != 0) {
                if (size != 1) {
                    receiver.trimToSize()
                } else {
                    result = listOf(receiver.first())
                }
            } else {
                result = emptyList()
            }
            return result
        }

        @JvmStatic
        inline fun escapeBytes(bytes: com.google.crypto.tink.shaded.protobuf.h_2): String {
            val builder = StringBuilder(bytes.size())
            var i = 0
            while (i < bytes.size()) {
                val b = bytes.d(i)
                when (b.toInt()) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> when (b) {
                        in 0x20..0x7e -> builder.append(
                            b.toInt().toChar()
                        )

                        else -> {
                            builder.append('\\')
                            builder.append('0' + (b.toInt() ushr (3 * 2) and 3))
                            builder.append('0' + (b.toInt() ushr 3 and (1 shl 3) - 1))
                            builder.append('0' + (b.toInt() and (1 shl 3) - 1))
                        }
                    }
                }
                i++
            }
            return builder.toString()
        }

        @JvmStatic
        inline fun getPackedField(value: Int, shift: Int): Int {
            return value shr shift and 31
        }

        @JvmStatic
        inline fun getOrientationSize(
            offset: G.j_2,
            orientation: B.y_2
        ): Int {
            return ((if (orientation == B.y_2.Vertical) offset.l() and UInt.MAX_VALUE.toLong() else offset.l() shr 32).toInt())
        }

        @JvmStatic
        inline fun escapeIdentifier(name: P8.f_2): String {
            var isPlain = !R8.m_2.a.contains(name.d())
            if (isPlain) {
                val n = name.d().length
                var i = 0
                while (true) {
                    if (i >= n) {
                        break
                    }
                    val c = name.d()[i]
                    if (!Character.isLetterOrDigit(c) && c != '_') {
                        isPlain = false
                        break
                    }
                    i++
                }
            }
            return if (isPlain) name.d() else "`" + name.d() + "`"
        }

        @JvmStatic
        inline fun renderFqName(pathSegments: List<P8.f_2>): String {
            val result = StringBuilder()
            for (segment in pathSegments) {
                if (result.length > 0) result.append(".")
                result.append(escapeIdentifier(name = segment))
            }
            return result.toString()
        }

        @JvmStatic
        inline fun renderFlexibleType(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            if (lowerRendered.startsWith(lowerPrefix, ignoreCase = false) &&
                upperRendered.startsWith(upperPrefix, ignoreCase = false)
            ) {
                val flexibleTypeRendered = lowerRendered.substring(startIndex = lowerPrefix.length)
                val upperFlexibleTypeRendered = upperRendered.substring(startIndex = upperPrefix.length)
                val doubleFlexibleSuffix = foldedPrefix.plus(flexibleTypeRendered)
                when {
                    flexibleTypeRendered == upperFlexibleTypeRendered -> return doubleFlexibleSuffix

                    isNullableVariant(
                        lower = flexibleTypeRendered,
                        upper = upperFlexibleTypeRendered
                    ) -> return "$doubleFlexibleSuffix!"

                    else -> return null
                }
            }
            return null
        }

        @JvmStatic
        inline fun defaultIfUnset(
            measureResponse: V9.i_2,
            defaultValue: Int
        ): Int =
            // -1234567890 marks a value that was not set
            if (defaultValue == -1234567890) measureResponse.i() else defaultValue

        @JvmStatic
        inline fun isNullableVariant(
            lower: String,
            upper: String
        ): Boolean {
            if (lower != upper.replace("?", "")) {
                if ((!upper.endsWith("?") || "$lower?" != upper)
                    && "($lower)?" != upper
                ) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        inline fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }
    }
}
