/*
 * Re-targets RGB color spaces to the D50 white point and picks connectors between color spaces.
 * adaptToWhitePoint builds a Bradford adaptation matrix from both white points in XYZ and
 * premultiplies the space's to-XYZ matrix with it. The private helpers treat nine floats as a 3x3
 * matrix in column-major order, so index 3 is row 0 of column 1.
 */
package colorspace

import kotlin.math.abs

internal object ColorSpaceAdapter {

    /**
     * Returns the input itself for non-RGB spaces and for RGB spaces whose white point lies within
     * 1e-3 of D50 in both x and y. Otherwise it returns a new RgbColorSpace with D50 as white
     * point, the adapted matrix and id -1, keeping everything else.
     */
    fun adaptToWhitePoint(colorSpace: ColorSpace): ColorSpace {
        val destinationWhitePoint = WhitePoints.D50
        val adaptation = ChromaticAdaptation.BRADFORD
        if (ColorModel.isSameModel(colorSpace.model, ColorModel.RGB)) {
            val rgbColorSpace: RgbColorSpace = colorSpace as RgbColorSpace
            val rgbSourceWhitePoint: WhitePoint = rgbColorSpace.whitePoint
            if (!isSameWhitePoint(rgbSourceWhitePoint, destinationWhitePoint)) {
                val destinationXyz = destinationWhitePoint.toXyz()
                val srcXyz = rgbSourceWhitePoint.toXyz()
                // The result is Minv · diag(dst/src) · M with M the Bradford matrix, so chained
                // after the source to-XYZ matrix it yields D50-relative XYZ.
                val adaptationMatrix = computeAdaptationMatrix(adaptation.matrix, srcXyz, destinationXyz)
                val multiplied = multiplyMatrices(adaptationMatrix, rgbColorSpace.toXyzMatrix)
                return RgbColorSpace(
                    rgbColorSpace.name,
                    rgbColorSpace.primaries, destinationWhitePoint, multiplied,
                    rgbColorSpace.oetf, rgbColorSpace.eotf, rgbColorSpace.min, rgbColorSpace.max,
                    rgbColorSpace.transferParameters, -1
                )
            }
        }
        return colorSpace
    }

    fun connect(source: ColorSpace, destination: ColorSpace, intent: Int): Connector {
        return createConnector(source, destination, intent)
    }

    private fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean {
        if (a === b) return true
        return abs(a.x - b.x) < 1e-3f && abs(a.y - b.y) < 1e-3f
    }

    /**
     * An identity connector is chosen only when both arguments are the same instance, so equal but
     * distinct spaces still get a full connector. Two RGB spaces get the RGB connector, any other
     * pair the generic one.
     */
    private fun createConnector(source: ColorSpace, destination: ColorSpace, intent: Int): Connector =
        if (source === destination) IdentityConnector(source, source, 1)
        else {
            if (ColorModel.isSameModel(source.model, ColorModel.RGB) && ColorModel.isSameModel(destination.model, ColorModel.RGB)) {
                Connector.Rgb(source as RgbColorSpace, destination as RgbColorSpace, intent)
            } else Connector(source, destination, intent)
        }

    /**
     * Inverts by the adjugate: each capital letter is a cofactor, and det is expanded along the
     * first column. A zero determinant gives infinite or NaN entries.
     */
    private fun invertMatrix(m: FloatArray): FloatArray {
        val a = m[0]
        val b = m[1]
        val c = m[2]
        val d = m[3]
        val e = m[4]
        val f = m[5]
        val g = m[6]
        val h = m[7]
        val i = m[8]
        val A = e * i - f * h
        val B = c * h - b * i
        val C = b * f - c * e
        val D = f * g - d * i
        val E = a * i - c * g
        val F = c * d - a * f
        val G = d * h - e * g
        val H = b * g - a * h
        val I = a * e - b * d
        val det = a * A + d * B + g * C
        val result = FloatArray(m.size)
        result[0] = A / det
        result[1] = B / det
        result[2] = C / det
        result[3] = D / det
        result[4] = E / det
        result[5] = F / det
        result[6] = G / det
        result[7] = H / det
        result[8] = I / det
        return result
    }

    private fun computeAdaptationMatrix(matrix: FloatArray, srcXyz: FloatArray, dstXyz: FloatArray): FloatArray {
        // Both white point vectors are overwritten in place with their transformed values before
        // the ratio is taken. For example, (1.0, 1.0, 0.8) and (0.96, 1.0, 0.82) give v = (0.96,
        // 1.0, 1.025).
        multiplyVector(matrix, srcXyz)
        multiplyVector(matrix, dstXyz)
        val v = floatArrayOf(dstXyz[0] / srcXyz[0], dstXyz[1] / srcXyz[1], dstXyz[2] / srcXyz[2])
        val mInv = invertMatrix(matrix)
        val multiplied = multiplyDiagonal(v, matrix)
        return multiplyMatrices(mInv, multiplied)
    }

    private fun multiplyMatrices(lhs: FloatArray, rhs: FloatArray): FloatArray {
        return floatArrayOf(
            lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2], lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2],
            lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2],
            lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5], lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5],
            lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5],
            lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8], lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8],
            lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8]
        )
    }

    /**
     * Scales row r of the column-major rhs by lhs[r], giving diag(lhs) · rhs.
     */
    private fun multiplyDiagonal(lhs: FloatArray, rhs: FloatArray) = floatArrayOf(
        lhs[0] * rhs[0], lhs[1] * rhs[1], lhs[2] * rhs[2],
        lhs[0] * rhs[3], lhs[1] * rhs[4], lhs[2] * rhs[5],
        lhs[0] * rhs[6], lhs[1] * rhs[7], lhs[2] * rhs[8],
    )

    /**
     * Writes matrix · vector back into vector; the temporaries keep later rows from reading
     * entries that were already overwritten.
     */
    private fun multiplyVector(matrix: FloatArray, vector: FloatArray) {
        val r = vector[0] * matrix[0] + vector[1] * matrix[3] + vector[2] * matrix[6]
        val g = vector[0] * matrix[1] + vector[1] * matrix[4] + vector[2] * matrix[7]
        val b = vector[0] * matrix[2] + vector[1] * matrix[5] + vector[2] * matrix[8]
        vector[0] = r
        vector[1] = g
        vector[2] = b
    }
}
