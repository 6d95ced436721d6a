/*
 * Compose restart block for the suggestion slider. It keeps the state, callbacks, modifier and two
 * flag words from a call, and when invoked with a composer it calls SuggestSlider again with them.
 * The revision argument is unboxed but unused. The first flag word gets its lowest bit set and
 * passes through FlagUtils.updateChangedFlags, while extraFlags goes through unchanged.
 */
package components.suggestions;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import recompose.FlagUtils;

import app.suggest.SuggestSliderCallbacks;
import app.suggest.SuggestSliderState;

public final class StateOverlay implements Function2 {
    public final SuggestSliderState state;
    public final SuggestSliderCallbacks callbacks;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int extraFlags;

    public StateOverlay(SuggestSliderState state, SuggestSliderCallbacks callbacks, androidx.compose.ui.Modifier modifier, int flags, int extraFlags) {
        this.state = state;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object revision) {
        Composer composer2 = (Composer) composer;
        ((Integer) revision).intValue();
        int updatedFlags = FlagUtils.updateChangedFlags(flags | 1);
        SuggestSliderKt.SuggestSlider(state, callbacks, modifier, composer2, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
