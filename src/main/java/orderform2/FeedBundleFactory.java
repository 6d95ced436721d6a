/*
 * Assembles OrderFormActions from twelve providers: ten event sources, for recipient actions,
 * order-form results, delivery ids, item selections, pickup updates, periods, payment types,
 * notification scenarios, cart details and delivery dates, and two event sinks, for blockers
 * updates and strings. The constructor accepts AppComponentImpl's specific provider classes but
 * keeps them as generic z7.b_2 fields; get calls each once, in field order, and passes the results
 * positionally to a new OrderFormActions.
 */
package orderform2;

import actionhandler.EventSink;
import actionhandler.EventSource;
import app.di8.AppComponentImpl;
import app.di.providers3.SelectItemResult;
import app.recipient.action.RecipientAction;
import checkout.model.OrderPaymentType;
import order.updates.BlockersUpdateResult;
import order.updates.CartDetailsResult;
import order.updates.DeliveryDateUpdateResult;
import order.updates.DeliveryIdUpdateResult;
import order.updates.OrderPickupUpdateResult;
import orderform.OrderFormPeriodUpdateResult;
import results.OrderFormResult;
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse;

public final class FeedBundleFactory implements z7.b_2 {
    /**
     * Fields providerA to providerJ hold EventSource providers, while providerK and providerL hold
     * EventSink providers.
     */
    public final z7.b_2<EventSource<RecipientAction>> providerA;

    public final z7.b_2<EventSource<OrderFormResult>> providerB;

    public final z7.b_2<EventSource<DeliveryIdUpdateResult>> providerC;

    public final z7.b_2<EventSource<SelectItemResult>> providerD;

    public final z7.b_2<EventSource<OrderPickupUpdateResult>> providerE;

    public final z7.b_2<EventSource<OrderFormPeriodUpdateResult>> providerF;

    public final z7.b_2<EventSource<OrderPaymentType>> providerG;

    /**
     * Named unlike its neighbours but wired the same way, from the notificationScenario parameter.
     */
    public final z7.b_2<EventSource<NotificationTypeScenarioResponse>> notificationScenarioProvider;

    public final z7.b_2<EventSource<CartDetailsResult>> providerI;

    public final z7.b_2<EventSource<DeliveryDateUpdateResult>> providerJ;

    /**
     * Blockers updates are the only result type here supplied as a sink rather than a source.
     */
    public final z7.b_2<EventSink<BlockersUpdateResult>> providerK;

    public final z7.b_2<EventSink<String>> providerL;

    /**
     * Parameters map to fields in order, recipientActions to providerA through strings to
     * providerL, with notificationScenario going to notificationScenarioProvider.
     */
    public FeedBundleFactory(final AppComponentImpl.RecipientActionSourceProvider recipientActions, final AppComponentImpl.OrderFormResultSourceProvider orderFormResults, final AppComponentImpl.DeliveryIdSourceProvider deliveryIds, final AppComponentImpl.SelectItemSourceProvider selectItems, final AppComponentImpl.OrderPickupSourceProvider orderPickups, final AppComponentImpl.PeriodSourceProvider periods, final AppComponentImpl.PaymentTypeSourceProvider paymentTypes, final AppComponentImpl.NotificationScenarioSourceProvider notificationScenario, final AppComponentImpl.CartDetailsSourceProvider cartDetails, final AppComponentImpl.DeliveryDateSourceProvider deliveryDates, final AppComponentImpl.BlockersSinkProvider blockers, final AppComponentImpl.StringSinkProvider strings) {
        super();
        this.providerA = recipientActions;
        this.providerB = orderFormResults;
        this.providerC = deliveryIds;
        this.providerD = selectItems;
        this.providerE = orderPickups;
        this.providerF = periods;
        this.providerG = paymentTypes;
        this.notificationScenarioProvider = notificationScenario;
        this.providerI = cartDetails;
        this.providerJ = deliveryDates;
        this.providerK = blockers;
        this.providerL = strings;
    }

    @Override
    public Object get() {
        EventSource<RecipientAction> localA = this.providerA.get();
        EventSource<OrderFormResult> localB = this.providerB.get();
        EventSource<DeliveryIdUpdateResult> localC = this.providerC.get();
        EventSource<SelectItemResult> localD = this.providerD.get();
        EventSource<OrderPickupUpdateResult> localE = this.providerE.get();
        EventSource<OrderFormPeriodUpdateResult> localF = this.providerF.get();
        EventSource<OrderPaymentType> localG = this.providerG.get();
        EventSource<NotificationTypeScenarioResponse> localH = this.notificationScenarioProvider.get();
        EventSource<CartDetailsResult> localI = this.providerI.get();
        EventSource<DeliveryDateUpdateResult> localJ = this.providerJ.get();
        EventSink<BlockersUpdateResult> localK = this.providerK.get();
        EventSink<String> localL = this.providerL.get();
        return new OrderFormActions(localA, localB, localC, localD, localE, localF, localG, localH, localI, localJ, localK, localL);
    }
}
