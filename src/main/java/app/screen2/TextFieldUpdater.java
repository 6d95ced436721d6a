/*
 * Restart lambda for a labelled text field: Compose calls it with a Composer, and it re-runs
 * TextFieldComposables.TextField with the captured label, modifier and change callback, then
 * returns Unit.
 */
package app.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Modèle de type BiFunction (updater de composable)

public final class TextFieldUpdater implements Function2 {
  public final String label;
  public final Modifier modifier;
  public final Function1 onValueChange;
  public final int flags;
  public final int changed;

  public TextFieldUpdater(String label, Modifier modifier, Function1 onValueChange, int flags, int changed) {
    this.label = label;
    this.modifier = modifier;
    this.onValueChange = onValueChange;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    Composer composer = (Composer) o1;

    // Bit 0 marks the restart as forced; flags 4, for example, becomes 5 before
    // updateChangedFlags.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x00000001); // updateChangedFlags(flags|0x00000001)
    // TextField takes the flag words and composer first and the label last, close to the reverse
    // of this class's field order, so a change to either signature must keep these positions in
    // step.
    TextFieldComposables.TextField(updatedFlags, changed, composer, onValueChange, modifier, label);

    return Unit.INSTANCE;
  }
}
