/*
 * Turns a click on one notification-type item into a call of the view's item-selected callback,
 * passing the position that was fixed at construction.
 */
package app.cart.view;

import kotlin.jvm.functions.Function1;

import android.view.View;

import ru.teldevex.petshop.beldador.presentation.order_form.ralsavik.NotificationTypesView;

// Modèle de délégation onClick(View)

public final class NotificationTypeClickListener implements View.OnClickListener {
  public final ButtonGroupView view;
  public final int index;

  public NotificationTypeClickListener(NotificationTypesView view, int index) {
    this.view = view;
    this.index = index;
  }

  @Override
  public void onClick(View clicked) {
    // The callback is read on each click rather than captured once, so a callback set later still
    // takes effect; a null callback makes the click do nothing.
    Function1 callback = view.getOnItemSelected();
    if (callback != null) {
      callback.invoke(Integer.valueOf(index));
    }
  }
}
