package colorspace

import graphics.convertToRgbValue

/**
 * A color space is used to identify colors. Colors are represented
 * as arrays of color components. The number of components depends on
 * the color space.
 */
internal abstract class ColorSpace constructor(
    /**
     * The model of this color space. The model defines how many
     * components are required to represent a color.
     */
    val model: Long,
    /**
     * The identifier of this color space, between -1 and 63.
     */
    val id: Int,
    /**
     * The name of this color space, a non-empty String.
     */
    val name: String
) {

    init {
        // An empty name is rejected.
        if (name.length == 0) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        // The bounds are inclusive. -1 is the id given to the spaces rebuilt in
        // ColorSpaceAdapter.adaptToWhitePoint.
        if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    /**
     * Subclasses override this to report a linear space.
     */
    open val isLinear: Boolean
        get() = false

    /**
     * Returns the minimum valid value for the specified component of this color space.
     */
    abstract fun getComponentMin(component: Int): Float

    /**
     * Returns the maximum valid value for the specified component of this color space.
     */
    abstract fun getComponentMax(component: Int): Float

    /**
     * Converts the specified set of XYZ values to this color space.
     */
    abstract fun fromXyz(value: FloatArray): FloatArray

    /**
     * Converts the specified set of values of this color space to XYZ values.
     */
    abstract fun toXyz(value: FloatArray): FloatArray

    /**
     * Converts the XYZ values to this color space and packs its first two components into a Long.
     */
    open fun toPackedLong(
        intensity: Float,
        cycleRotation: Float,
        signedDiffInVolume: Float
    ) = fromXyz(floatArrayOf(intensity, cycleRotation, signedDiffInVolume)).let {
        (it[0].toRawBits().toLong() shl 32) or (it[1].toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Converts from XYZ and keeps only the third component, the one toPackedLong leaves out.
     */
    open fun convertToThirdComponent(intensity: Float, cycleRotation: Float, signedDiffInVolume: Float): Float {
        val fromXyz = fromXyz(floatArrayOf(intensity, cycleRotation, signedDiffInVolume))
        return fromXyz[2]
    }

    /**
     * Converts the given components of this color space to XYZ and passes them
     * together with [byteValue] and [destination] to [convertToRgbValue].
     */
    open fun convertTo(x: Float, y: Float, z: Float, byteValue: Float, destination: ColorSpace) : Long {
        // The upper 32 bits of the model hold the number of components
        val values = FloatArray((model shr 32).toInt())
        // The model must have at least three components or these writes throw. For CMYK, the
        // fourth value stays 0.
        values[0] = x
        values[1] = y
        values[2] = z
        val fromXyz = toXyz(values)
        return convertToRgbValue(fromXyz[0], fromXyz[1], fromXyz[2], byteValue, destination)
    }

    /**
     * Mixes name, both 32-bit halves of model, and id, the same fields that equals compares.
     */
    override fun hashCode() = (31 * name.hashCode() + (model xor (model ushr 32))).toInt() * 31 + id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals a base instance with
        // the same fields.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ColorSpace
        return if (id != that.id) false else name == that.name && ColorModel.isSameModel(
            model,
            that.model
        )
    }

    final override fun toString() = "$name (id=$id, model=${ColorModel.modelName(model)})"
}
