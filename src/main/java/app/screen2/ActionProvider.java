/*
 * Packs six small zero-argument actions into one Function0, chosen by kind and applied to target.
 * They read a page state, read the screen width, dismiss a recipient sheet, run a callback, fire a
 * scroll event, or count a list. Cases that read a value return it, boxed where it is an int;
 * cases with a side effect return Unit.
 */
package app.screen2;

import addrecipient.AddRecipientBottomSheet;
import addrecipient.FormEvent;
import android.content.res.Configuration;
import app.livedata.SingleLiveEvent;
import app.theme.Dimensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import orderform2.OrderFormViewModel;

import java.util.List;

// Modèle de délégation de type Provider<T> (Supplier en Java)

public final class ActionProvider implements Function0 {
  public final int kind; // 0 = état de page du WebViewState, 1 = largeur d'écran (dp), 2 = DismissEvent vers le ViewModel, 3 = appel du Function0, 4 = émission sur scrollEvents, autre = taille de la liste
  public final Object target;

  public ActionProvider(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // Target must have the type its kind expects; a mismatch throws ClassCastException when invoke
    // runs, not at construction.
    Object value = target;

    switch (kind) {
      case 0: { WebViewState state = (WebViewState) value; PageState pageState = (PageState) state.pageState.getValue(); return pageState; }
      // The width comes from the configuration that Dimensions holds at call time, for example 411
      // on a screen 411 dp wide, boxed as an Integer.
      case 1: { Dimensions dimensions = (Dimensions) value; Configuration configuration = dimensions.configuration; int width = configuration.screenWidthDp; Integer boxedWidth = Integer.valueOf(width); return boxedWidth; }
      case 2: { AddRecipientBottomSheet sheet = (AddRecipientBottomSheet) value; AddRecipientBottomSheet.Companion companion = AddRecipientBottomSheet.Companion; sheet.getViewModel().onAction(FormEvent.DismissEvent.INSTANCE); Unit unit = Unit.INSTANCE; return unit; } // getViewModel().onAction(FormEvent$DismissEvent.INSTANCE)
      case 3: { ((Function0) value).invoke(); Unit unit = Unit.INSTANCE; return unit; } // it.invoke()
      // Setting Unit on the single-live event is the signal itself, so observers get a scroll
      // request with no payload.
      case 4: { OrderFormViewModel viewModel = (OrderFormViewModel) value; SingleLiveEvent<Unit> events = viewModel.scrollEvents; Unit unit = Unit.INSTANCE; events.setValue(unit); return unit; }
      default: { List list = (List) value; int size = list.size(); Integer boxedSize = Integer.valueOf(size); return boxedSize; } // list.size()
    }
  }
}
