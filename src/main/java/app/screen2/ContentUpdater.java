/*
 * Restart lambda for a text composable: when Compose calls it with a Composer, it re-runs
 * TextComposables.Text with the captured arguments and returns Unit. The second argument is
 * ignored.
 */
package app.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import E.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Modèle de type BiFunction (updater de composable)

public final class ContentUpdater implements Function2 {
  public final Modifier modifier;
  public final String text;
  public final boolean enabled;
  public final P_2 textStyle;
  public final Function0 content;
  public final int flags;
  public final int changed;

  public ContentUpdater(Modifier modifier, String text, boolean enabled, P_2 textStyle, Function0 content, int flags, int changed) {
    this.modifier = modifier;
    this.text = text;
    this.enabled = enabled;
    this.textStyle = textStyle;
    this.content = content;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    Composer composer = (Composer) o1;

    // Bit 0 is set before updateChangedFlags, as Compose restart lambdas do, to mark the re-run as
    // forced; flags 6, for example, becomes 7. The changed value is passed through exactly as
    // captured.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x00000001); // updateChangedFlags(flags|0x00000001)
    TextComposables.Text(modifier, text, enabled, textStyle, content, composer, updatedFlags, changed);

    return Unit.INSTANCE;
  }
}
