/*
 * Adapts the event sink to an Int callback: each call with n sends OnVariantDetailClick(n) to
 * action.
 */
package app.cart.variants

import app.productdetail.state.ProductEvent

internal class VariantIndexCallback : Function1<Int, Unit> {
  private val action: (ProductEvent) -> Unit

  constructor(action: (ProductEvent) -> Unit) : super() {
    this.action = action
  }

  public override fun invoke(it: Int): Unit {
    this.action.invoke(ProductEvent.OnVariantDetailClick(it))
  }
}
