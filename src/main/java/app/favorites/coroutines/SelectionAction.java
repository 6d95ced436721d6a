/*
 * No-argument callback that sends one fixed event, chosen by variant, to the onEvent function and
 * returns Unit.
 */
package app.favorites.coroutines;

import favorites2.FavoriteEvent;

import app.ui.state.UiEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectionAction implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public SelectionAction(int variant, Function1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(FavoriteEvent.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            // Every variant other than 0, including negative values, sends the sorting-button
            // event.
            default:
                this.onEvent.invoke(UiEvent.OnSortingButtonClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
