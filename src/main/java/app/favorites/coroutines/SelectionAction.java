package app.favorites.coroutines;

import favorites2.FavoriteEvent;

import app.ui.state.UiEvent;

import functional.Invokable0;

import functional.Invokable1;

import results.VoidResult;

/**
 * Zero-argument click action: variant 0 sends a favorites back click, and any other value sends a
 * sorting button click.
 */
public final class SelectionAction implements Invokable0 {
    public final int variant;
    public final Invokable1 onEvent;

    public SelectionAction(int variant, Invokable1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Every nonzero variant takes the default branch.
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(FavoriteEvent.OnBackClick.INSTANCE);
                return VoidResult.INSTANCE;
            default:
                this.onEvent.invoke(UiEvent.OnSortingButtonClick.INSTANCE);
                return VoidResult.INSTANCE;
        }
    }
}
