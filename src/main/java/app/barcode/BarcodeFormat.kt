/*
 * Maps the two supported kinds onto ZXing formats and turns a string into a colored bitmap. The
 * bit matrix is expanded into an ARGB pixel array and copied into a bitmap. For the linear kind,
 * the blank columns on both sides are then cropped off, optionally stretching the result back to
 * the matrix size.
 */
package app.barcode

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.BarcodeFormat as ZxingBarcodeFormat
import java.util.ArrayList

enum class BarcodeFormat(val enc: ZxingBarcodeFormat) {
    BARCODE(ZxingBarcodeFormat.CODE_128),
    QR_CODE(ZxingBarcodeFormat.QR_CODE);

    @Throws(WriterException::class)
    fun encodeToBitmap(value: String, width: Int, height: Int, barColor: Int, backgroundColor: Int, scaled: Boolean): ImageBitmap {
        // QR codes use the QR writer and every other kind uses the Code 128 writer. A margin of
        // zero drops the writer's quiet zone.
        val bitMatrix = when (enc) {
            ZxingBarcodeFormat.QR_CODE -> QRCodeWriter()
            else -> Code128Writer()
        }.encode(
            value,
            enc,
            width,
            height,
            mapOf(
                Pair(EncodeHintType.MARGIN, 0),
                Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H)
            )
        )

        val pixels = IntArray(bitMatrix.width * bitMatrix.height)

        for (y in 0 until bitMatrix.height) {
            val offset = y * bitMatrix.width

            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] = if (bitMatrix[x, y]) barColor else backgroundColor
            }
        }

        var image = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        image.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)

        if (this == BARCODE) {
            // Cut off the empty space before the first bar and after the last one
            var x: Int
            val margin = ArrayList<Int>()
            val length = pixels.size

            x = 0
            // The rows of a Code 128 matrix are identical, so counting pixels of the first row up
            // to its first bar gives the left margin. For example, 10 background pixels before the
            // first bar in a 300-wide matrix give margin.size 10.
            while (x < length && pixels[x] != barColor) {
                margin.add(pixels[x])
                x++
            }

            x = length - 1
            // Scanning back from the array end measures the right margin on the last row. If its
            // last bar is at column 287 of 300, trailing is 12, and the crop keeps 300 - 10 - 12 =
            // 278 columns starting at column 10.
            while (x > -1 && pixels[x] != barColor) {
                x--
            }
            val end = x + 1
            val trailing = pixels.size - end

            image = bitMatrix.width
                .let { width -> Bitmap.createBitmap(image, margin.size, 0, width - margin.size - trailing, bitMatrix.height) }

            if (scaled) {
                // Filtering is off, so the bars are stretched by nearest neighbour and keep hard
                // edges.
                image = Bitmap.createScaledBitmap(image, bitMatrix.width, bitMatrix.height, false)
            }
        }

        return image.asImageBitmap()
    }
}
