/*
 * Compose content function that calls one of three composables with two captured values and the
 * Composer from its first argument. With classId 0 it calls CardInfoScreen.Content using a
 * HomeState.Content and an intent Function1. With 1 it calls SearchScreenKt.HandleSideEffects
 * using a SideEffectFlow and a y_2. Any other value calls FavoritesScreenContent using a
 * FavoritesContent and a Function1.
 */
package app.orders.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import D0.J_2;
import sideeffects.SideEffectFlow;
import app.events2.HomeState;
import app.adapters.FavoritesScreenContentKt;
import favorites2.FavoritesState;
import search4.SearchScreenKt;
import p0.y_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairedComposableLambda implements Function2 {
    public final int changed;
    public final Object contentState;
    public final Object emitIntent;
    public final int classId;

    /**
     * Argument order differs from field order: i is the changed flags and i2 is the classId.
     * Receiver and modifier become contentState and emitIntent, and their runtime types must match
     * the casts of the selected branch.
     */
    public PairedComposableLambda(int i, int i2, Object receiver, Object modifier) {
        this.classId = i2;
        this.contentState = receiver;
        this.emitIntent = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int n;
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                // Each branch ORs 1 into changed and passes the result through J_2.g as the flags
                // argument.
                n = this.changed | 1;
                HomeState.Content content = (HomeState.Content) this.contentState;
                Function1 function1 = (Function1) this.emitIntent;
                CardInfoScreen.Content(content, function1, composer, J_2.g(n));
                return Unit.INSTANCE;
            case 1:
                n = this.changed | 1;
                SideEffectFlow sideEffectFlow = (SideEffectFlow) this.contentState;
                y_2 host = (y_2) this.emitIntent;
                SearchScreenKt.HandleSideEffects(sideEffectFlow, host, composer, J_2.g(n));
                return Unit.INSTANCE;
            // classId 2 and any unlisted value take this favorites branch.
            default:
                n = this.changed | 1;
                FavoritesState.FavoritesContent favoritesContent =
                        (FavoritesState.FavoritesContent) this.contentState;
                Function1 function12 = (Function1) this.emitIntent;
                FavoritesScreenContentKt.FavoritesScreenContent(
                        favoritesContent, function12, composer, J_2.g(n));
                return Unit.INSTANCE;
        }
    }
}
