package colorspace

/**
 * Defines various color models. Such models are used to interpret
 * colors in the various color spaces. Each model defines the number
 * of components a color is made of.
 *
 * The upper 32 bits of a model hold its number of components, the lower 32 bits its index.
 */
internal object ColorModel {

    const val NONE = 0

    /**
     * RGB color model. Requires 3 color components.
     */
    val RGB = (3L shl 32) or (0L and 0xffffffffL)

    /**
     * XYZ color model. Requires 3 color components.
     */
    val XYZ = (3L shl 32) or (1L and 0xffffffffL)

    /**
     * Lab color model. Requires 3 color components.
     */
    val LAB = (3L shl 32) or (2L and 0xffffffffL)

    /**
     * CMYK color model. Requires 4 color components.
     */
    val CMYK = (3L and 0xffffffffL) or (4L shl 32)

    /**
     * Compares the whole Long, so both the component count and the index must match. RGB is
     * 0x3_0000_0000, LAB is 0x3_0000_0002, and CMYK is 0x4_0000_0003.
     */
    fun isSameModel(color: Long, byColorThatDefinesAModelToCheck: Long): Boolean {
        return color == byColorThatDefinesAModelToCheck
    }

    /**
     * Any other value, including NONE, gives "Unknown".
     */
    fun modelName(color: Long): String {
        return when {
            isSameModel(color, RGB) -> "Rgb"
            isSameModel(color, XYZ) -> "Xyz"
            isSameModel(color, LAB) -> "Lab"
            isSameModel(color, CMYK) -> "Cmyk"
            else -> "Unknown"
        }
    }
}
