/*
 * One function class serves as four unrelated parameterless providers. It picks a body by an
 * integer tag and casts the captured object to the type that body expects. Tag 0 builds a
 * notification publisher from a service's application context. Tag 1 resolves component builders
 * and creates an edit-address component from a host fragment's nav args. Tag 2 flips a loyalty
 * card's code type and logs the change. Any other tag checks whether a period's current value is
 * zero.
 */
package lambda.factory

import app.analytics.model.AnalyticsParameter
import app.analytics.util.AnalyticsParameters
import analytics2.ScreenEvent
import app.barcode2.BarcodeRenderer
import di2.AppComponentBuilders
import app.lifecycle.OwnerResolver
import loyalty.LoyaltyCardsDialogFragment
import app.nav.args.EditAddressNavArgs
import app.notifications.NotificationPublisher
import app.period.PeriodType
import editaddress.HostFragment
import ru.teldevex.petshop.notifications.PetshopNotificationService

/** Shared no-argument lambda; [tag] selects which body runs on [captured]. */
class ProviderLambda(
    val tag: Int,
    val captured: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val applicationContext = (captured as PetshopNotificationService).applicationContext
                return NotificationPublisher(applicationContext)
            }
            // The cache lookup is cast straight to AppComponentBuilders, so a captured value or
            // resolved object of another type throws ClassCastException.
            1 -> return (OwnerResolver.cache.resolve(HostFragment.ComponentTypeFilter()) as AppComponentBuilders)
                .getActivityBuilder()
                .create((captured as HostFragment).navArgs.value as EditAddressNavArgs)
            2 -> {
                val fragment = captured as LoyaltyCardsDialogFragment
                // Switch between the barcode and the QR code
                val newType = when (fragment.codeType) {
                    BarcodeRenderer.CodeType.BARCODE -> BarcodeRenderer.CodeType.QR_CODE
                    else -> BarcodeRenderer.CodeType.BARCODE
                }
                val analytics = fragment.analytics
                // This when has no else, which means CodeType has only these two values. The event
                // name is therefore always "barcode" or "qr".
                val typeName = when (newType) {
                    BarcodeRenderer.CodeType.BARCODE -> "barcode"
                    BarcodeRenderer.CodeType.QR_CODE -> "qr"
                }
                val params = AnalyticsParameters.of(AnalyticsParameter(1, typeName))
                analytics.track(ScreenEvent("bonuscard.change", params))
                // The analytics event is sent before the switch and names the type being switched
                // to.
                fragment.switchCodeType(newType)
                return Unit
            }
            else -> return (captured as PeriodType).currentValue() == 0f
        }
    }
}
