/*
 * Re-invokes one of three composables with the state, event callback and changed mask captured at
 * construction, so the composable can run again later with the same inputs. classId 0 calls
 * showScrollableBottomSheet with a DeleteProfileViewState, 1 calls pagerItems with a List, and any
 * other id calls SearchScreenContent with SearchState.Content. The Composer arrives as the first
 * argument. The second argument, an Integer, is unboxed and otherwise ignored.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.petshop.ui.PagerScreen;

import app.search.SearchState;
import app.search.screen.SearchScreenContentKt;

import app.ui.events.DeleteProfileViewState;

import java.util.List;

/**
 * Restart lambda shared by several composables; {@code classId} selects the one that is invoked again.
 */
public final class ComposableLambda implements Function2 {
    public final int changed;
    public final Function1 onEvent;
    public final Object state;
    public final int classId;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // state must hold the type that the chosen branch casts it to. Each branch ORs 1 into the
        // stored changed mask before passing it through updateChangedFlags, so a captured mask of
        // 4 goes in as 5.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                ScrollableBottomSheetKtKt.showScrollableBottomSheet((DeleteProfileViewState) this.state, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                PagerScreen.INSTANCE.pagerItems((List) this.state, this.onEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                SearchScreenContentKt.SearchScreenContent((SearchState.Content) this.state, this.onEvent, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableLambda(Object state, Function1 onEvent, int changed, int classId) {
        this.classId = classId;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
    }
}
