/*
 * Restart lambda for the web-view button composable. Compose calls it with a Composer, and it
 * re-runs ButtonComposables.Button with the nine captured arguments and both flag words, then
 * returns Unit. The second argument is ignored.
 */
package app.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Modèle de type BiFunction (updater de composable)

public final class FormUpdater implements Function2 {
  public final WebViewState state;
  public final Modifier modifier;
  public final boolean enabled;
  public final WebViewNavigator navigator;
  public final Function1 onClick;
  public final Function1 onLongClick;
  public final WebClient client;
  public final ChromeClient chromeClient;
  public final Function1 content;
  public final int flags;
  public final int changed;

  /**
   * Every argument is stored as given and reused unchanged on each re-run, so the lambda replays
   * the inputs of the call that created it.
   */
  public FormUpdater(WebViewState state, Modifier modifier, boolean enabled, WebViewNavigator navigator, Function1 onClick, Function1 onLongClick, WebClient client, ChromeClient chromeClient, Function1 content, int flags, int changed) {
    this.state = state;
    this.modifier = modifier;
    this.enabled = enabled;
    this.navigator = navigator;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.client = client;
    this.chromeClient = chromeClient;
    this.content = content;
    this.flags = flags;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    Composer composer = (Composer) o1;

    // Setting bit 0 before updateChangedFlags marks the call as forced; flags 0, for example,
    // becomes 1. The changed value is passed through untouched.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x00000001); // updateChangedFlags(flags|0x00000001)
    ButtonComposables.Button(state, modifier, enabled, navigator, onClick, onLongClick, client, chromeClient, content, composer, updatedFlags, changed);

    return Unit.INSTANCE;
  }
}
