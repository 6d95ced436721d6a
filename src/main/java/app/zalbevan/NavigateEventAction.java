/*
 * Turns a fixed UI action into a no-argument callback: invoke sends one event, chosen by kind, to
 * onEvent and returns Unit. The events span debug, payment, error-retry, catalog and product
 * screens. Each is read from a static instance field, so the class carries no per-click data
 * beyond kind and the callback.
 */
package app.zalbevan;

import app.debug.DebugPanelAction;

import app.productdetail.state.ProductEvent;

import app.search.CatalogIntent;

import itemcount.ErrorAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import payment2.PaymentAction;

/**
 * Common wrapper for onEvent component patern.
 */
public final class NavigateEventAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    /**
     * Kinds 0 to 3 select the first four events and any other value sends
     * FetchSuggestSliderNextPage. onEvent must accept the event type of the chosen kind.
     */
    public NavigateEventAction(int kind, Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 onEvent = this.onEvent;
        switch (kind) {
            case 0: {
                DebugPanelAction.ShareFirebaseClick event =
                        DebugPanelAction.ShareFirebaseClick.instance;
                onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                PaymentAction.OnOrdersHistoryButtonClick event =
                        PaymentAction.OnOrdersHistoryButtonClick.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorAction.OnRetryClick event = ErrorAction.OnRetryClick.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                CatalogIntent.OnFilterButtonClick event =
                        CatalogIntent.OnFilterButtonClick.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            // For example, kind 4 and kind -1 both send FetchSuggestSliderNextPage.
            default: {
                ProductEvent.FetchSuggestSliderNextPage event =
                        ProductEvent.FetchSuggestSliderNextPage.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
