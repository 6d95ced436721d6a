/*
 * Re-runs PlacemarkMap with the map source, items and modifier captured at construction, as a
 * two-argument function whose first argument is the Composer to draw with.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import db.MapAnimations;
import composeutil.FlagUtils; // flags.FlagUtils
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final MapAnimations source;
    public final List items;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();

        // The low bit marks the restarted call as forced.
        int forcedFlags = this.flags | 1;
        // Example: flags 4 becomes 5 before FlagUtils.updateChangedFlags, while changed is passed
        // on as captured, without the forced bit or the update.
        int updatedFlags = FlagUtils.updateChangedFlags(forcedFlags);
        PlacemarkMapKt.PlacemarkMap(this.source, this.items, this.modifier, composer, updatedFlags, this.changed);
        return Unit.INSTANCE;
    }

    public ListContent(MapAnimations source, List items, Modifier modifier, int flags, int changed) {
        this.source = source;
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }
}
