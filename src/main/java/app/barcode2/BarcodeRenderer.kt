/*
 * Turns a string into an ARGB bitmap, either a Code 128 barcode or a QR code, using ZXing's
 * writers. encodeBitmap encodes to a bit matrix, paints set bits in the foreground colour and the
 * rest in the background colour, and for Code 128 trims the blank edges and stretches the bars
 * back to the matrix size. render only reorders the colour arguments.
 */
package app.barcode2

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object BarcodeRenderer {
    @JvmStatic
    @Throws(WriterException::class)
    fun encodeBitmap(barcodeValue: String, codeType: CodeType, color: Int, bgColor: Int, width: Int, height: Int): Bitmap {
        // Any format other than CODE_128 uses the QR writer.
        val writer: Writer = when (codeType.barcodeFormat) {
            BarcodeFormat.CODE_128 -> Code128Writer()
            else -> QRCodeWriter() }
        val hintMap = HashMap<EncodeHintType, Any>()
        // A margin of 0 asks the writer for no quiet zone around the code.
        hintMap[EncodeHintType.MARGIN] = 0
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val qrcWriter = writer
        // All later sizes come from the matrix, not from width and height, since the writer may
        // return a different size; content the writer rejects throws WriterException to the
        // caller.
        val byteMatrix = qrcWriter.encode(barcodeValue, codeType.barcodeFormat, width, height, hintMap)
        val matrixWidth = byteMatrix.width
        val matrixHeight = byteMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        // Pixels are laid out row by row at index y * matrixWidth + x, the stride that setPixels
        // is given.
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth)
                pixels[offset + x] = if (byteMatrix[x, y]) color else bgColor }
        var bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        if (codeType == CodeType.BARCODE) {
            // Trim the blank space before the first bar and after the last bar, then stretch back to full width
            val left = pixels.takeWhile { it != color }
            val leftWidth = left.size
            val last = (pixels.indices.findLast { i -> pixels[i] == color } ?: -1)
            val right = pixels.toList().drop(last + 1)
            val rightWidth = right.size
            bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, leftWidth, 0, matrixWidth - leftWidth - rightWidth, matrixHeight), matrixWidth, matrixHeight, false)
        }
        return bitmap
    }

    /** The same drawing under the names the loyalty card dialog passes: bars in [foreground] on [background]. */
    fun render(text: String, codeType: CodeType, background: Int, foreground: Int, scaledWidth: Int, scaledHeight: Int): Bitmap =
        encodeBitmap(text, codeType, foreground, background, scaledWidth, scaledHeight)

    enum class CodeType(val barcodeFormat: BarcodeFormat) {BARCODE(BarcodeFormat.CODE_128), QR_CODE(BarcodeFormat.QR_CODE)}
}
