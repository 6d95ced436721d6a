/*
 * Lets an analytics event through only if its runtime class is in a fixed list or it implements
 * ExcludedEvent. Every accepted event is tagged with the current screen key. matches decides
 * acceptance, and getParameters reads the mutable filterType each time it runs. So the screen
 * reported is whatever was last assigned before parameters were built, not the screen in effect
 * when the event was raised.
 */
package app.analytics2

import analytics2.ActionEvent
import analytics2.AutoorderBottomsheetConfirmEvent
import analytics2.AutoorderRestoreEvent
import analytics2.BonusCardOpenEvent
import analytics2.BonusResultEvent
import analytics2.CardEvent
import analytics2.CartBonusesEvent
import analytics2.CartEmptyCatalogEvent
import analytics2.CartPromoCodeCancelEvent
import analytics2.CartPromoCodeGoEvent
import analytics2.CartPromoCodeResultEvent
import analytics2.CatalogCategoryGoEvent
import analytics2.CityOpenEvent
import analytics2.CourierPhoneTakeEvent
import analytics2.DeliveryEvent
import analytics2.DetailEvent
import analytics2.ForwardEvent
import analytics2.HelpOpenEvent
import analytics2.LoginAnswerEvent
import analytics2.NavigationEvent
import analytics2.OrderDetailTakeEvent
import analytics2.OrderPayTakeEvent
import analytics2.OrderingFinishEvent
import analytics2.PendingEvent
import analytics2.ProfileGoEvent
import analytics2.ProfileOrdersGoEvent
import analytics2.RefundOpenEvent
import analytics2.RefundTermsTakeEvent
import analytics2.RegAuthCodeAnswerEvent
import analytics2.SheetEvent
import analytics2.SliderActionEvent
import analytics2.SliderLeftEvent
import analytics2.SliderRightEvent
import analytics2.TapEvent
import analytics2.TapbarAutoorderTakeEvent
import analytics2.TapbarCatalogTakeEvent
import analytics2.TapbarMoreTakeEvent
import analytics2.TargetEvent
import app.analytics.AnalyticsEvent
import app.analytics.ParamsProvider
import app.analytics.keys.ScreenName
import kotlin.reflect.KClass
import app.analytics.params.buildParams

class EventTypeFilter : ParamsProvider {

    /**
     * Stays ScreenName.Others until a caller assigns a screen. Its key is read on every
     * getParameters call rather than captured once.
     */
    var filterType: ScreenName = ScreenName.Others

    /**
     * The check is by exact KClass, so only the concrete classes listed here match. A subclass of
     * a listed event is not accepted unless it implements ExcludedEvent.
     */
    private val acceptedTypes: Set<KClass<out AnalyticsEvent>> = setOf(
        HelpOpenEvent::class,
        TapbarCatalogTakeEvent::class,
        TapbarAutoorderTakeEvent::class,
        PendingEvent::class,
        TapbarMoreTakeEvent::class,
        CityOpenEvent::class,
        DeliveryEvent::class,
        SheetEvent::class,
        NavigationEvent::class,
        RegAuthCodeAnswerEvent::class,
        CardEvent::class,
        DetailEvent::class,
        ForwardEvent::class,
        TargetEvent::class,
        BonusCardOpenEvent::class,
        ProfileOrdersGoEvent::class,
        RefundOpenEvent::class,
        RefundTermsTakeEvent::class,
        SliderActionEvent::class,
        OrderingFinishEvent::class,
        SliderLeftEvent::class,
        SliderRightEvent::class,
        CartPromoCodeGoEvent::class,
        CartPromoCodeCancelEvent::class,
        CartPromoCodeResultEvent::class,
        TapEvent::class,
        CartBonusesEvent::class,
        BonusResultEvent::class,
        CartEmptyCatalogEvent::class,
        OrderPayTakeEvent::class,
        OrderDetailTakeEvent::class,
        CourierPhoneTakeEvent::class,
        ProfileGoEvent::class,
        LoginAnswerEvent::class,
        AutoorderBottomsheetConfirmEvent::class,
        AutoorderRestoreEvent::class,
        CartEmptyCatalogEvent::class,
        CatalogCategoryGoEvent::class,
    )

    /**
     * event::class is the runtime class, so an event of class TapEvent matches through the set.
     * The ExcludedEvent test is a type check, so any implementer passes whether or not its class
     * is listed.
     */
    override fun matches(event: AnalyticsEvent) =
        acceptedTypes.contains(event::class) || event is ExcludedEvent

    /**
     * Adds one string parameter: the key of whatever ScreenName filterType holds at this moment.
     */
    override fun getParameters() = buildParams {
        putString("currentScreen", filterType.key)
    }
}
