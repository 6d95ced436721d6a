/*
 * Shows a bonus card as a formatted bonus count plus a barcode image drawn for the card number at
 * the image's current size. If drawing fails, it posts a BonusesCardHider for this view instead.
 */
package ru.teldevex.petshop.feature_barcode.presentation.bonuses_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.barcode2.BarcodeRenderer
import app.bonuses2.BonusesCardHider
import app.bonuses2.BonusesCardInfo
import databinding.ItemBonusesCardBinding
import java.text.NumberFormat
import java.util.Locale

class BonusesCardView(
    context: Context,
    attrs: AttributeSet
): ConstraintLayout(context, attrs, 0, 0) {

    /**
     * The layout's children are inflated with this view as their parent.
     */
    val binding =
        ItemBonusesCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            holder.clipToOutline = true
        }
    }

    fun setCardInfo(cardInfo: BonusesCardInfo) {
        with(binding) {
            titleView.text = NumberFormat.getIntegerInstance(Locale.forLanguageTag("RU"))
                .format(cardInfo.bonusesCount)

            // Sizes come from the last measurement minus padding, so a 300-pixel-wide image with
            // 16 pixels of padding on each side gives 268.
            val barcodeWidth = barcodeImage.run { measuredWidth - paddingStart - paddingEnd }
            val barcodeHeight = barcodeImage.run { measuredHeight - paddingTop - paddingBottom }

            try {
                val barcode = BarcodeRenderer.encodeBitmap(cardInfo.cardNumber, BarcodeRenderer.CodeType.BARCODE, -1, 0,
                    barcodeWidth, barcodeHeight)
                barcodeImage.setImageBitmap(barcode)
            } catch (e: Throwable) {
                // The hider is posted rather than run immediately, so it executes on a later pass
                // of the UI message queue.
                barcodeImage.post(
                    BonusesCardHider(this@BonusesCardView)
                )
            }
        }
    }
}
