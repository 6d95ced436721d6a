package presentation

import analytics2.TapEvent
import app.analytics.AnalyticsDispatcher
import app.analytics.paramsOf
import app.barcode2.BarcodeRenderer.CodeType
import loyalty.LoyaltyCardsDialogFragment

/**
 * Presenter of the loyalty card dialog: switches the shown code between barcode and QR, and closes the dialog,
 * logging each tap with the code type it concerns.
 */
class LoyaltyCardsPresenter(
    private val view: LoyaltyCardsDialogFragment,
    private val analytics: AnalyticsDispatcher,
) {

    fun showCardClicked(codeType: CodeType) {
        analytics.dispatch(TapEvent("bonuscard.show", paramsOf("type" to codeType.name)))
        view.showCodeType(codeType)
    }

    fun profileCodeClosed(codeType: CodeType) {
        analytics.dispatch(TapEvent("bonuscard.close", paramsOf("type" to codeType.name)))
        view.dismiss()
    }
}
