/*
 * Re-runs ClickableSurfaces.ClickableSurface with thirteen values captured at construction, using
 * the Composer passed as the first argument to invoke(). The three int words are handled
 * differently: flags gets the forced low bit and then an update, changed gets only the update, and
 * changedBits goes through as captured.
 */
package app.ui.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import flags.FlagUtils;
import graphics.SurfaceColors;
import interaction.SwitchInteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.PaddingValues;
import shape.SurfaceShape;
import text.TextStyle;

public final class RecomposeAction implements Function2 {
    public final TextStyle density;
    public final PaddingValues layout;
    public final SwitchInteractionSource focus;
    public final Function2 content;
    public final Function3 scope;
    public final ButtonColors state;
    public final ButtonElevation typography;
    public final SurfaceShape shapes;
    public final Modifier modifier;
    public final SurfaceColors colors;
    /**
     * flags and changed are rewritten on every invoke() from these stored values, so repeated
     * invocations start from the same inputs.
     */
    public final int flags;
    public final int changedBits;
    public final int changed;
    public final Function0 onDismiss;
    public final boolean visible;
    public final boolean enabled;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();

        // The low bit marks the restarted call as forced.
        int forcedFlags = this.flags | 1;
        // Example: flags 8 becomes 9 before its update, changed 8 goes into updateChangedFlags as
        // 8 with no forced bit, and changedBits is left alone.
        int updatedFlags = FlagUtils.updateChangedFlags(forcedFlags);
        int updatedChanged = FlagUtils.updateChangedFlags(this.changed);
        // The same captured content and scope lambdas are passed on every invoke() and are never
        // rebuilt here.
        ClickableSurfaces.ClickableSurface(this.onDismiss, this.modifier, this.visible, this.enabled,
                this.colors, this.state, this.typography, this.shapes, this.density, this.layout, this.focus,
                this.content, this.scope, composer, updatedFlags, updatedChanged, this.changedBits);
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in the same order as the ClickableSurface arguments, except the Composer,
     * which is supplied at invoke() time; the ints arrive as flags, changed, changedBits.
     */
    public RecomposeAction(Function0 onDismiss, Modifier modifier, boolean visible,
                           boolean enabled, SurfaceColors colors, ButtonColors state,
                           ButtonElevation typography, SurfaceShape shapes,
                           TextStyle density, PaddingValues layout,
                           SwitchInteractionSource focus, Function2 content,
                           Function3 scope, int flags, int changed, int changedBits) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.visible = visible;
        this.enabled = enabled;
        this.colors = colors;
        this.state = state;
        this.typography = typography;
        this.shapes = shapes;
        this.density = density;
        this.layout = layout;
        this.focus = focus;
        this.content = content;
        this.scope = scope;
        this.flags = flags;
        this.changed = changed;
        this.changedBits = changedBits;
    }
}
