/*
 * Dispatches on numC to one of five unrelated bodies, each casting t1 and t2 to the types its
 * branch expects. A wrong type throws ClassCastException even where the cast result is unused.
 */
package petshop.textfield

import H0.m_2
import app.components.CollapsingItemScrollState
import collapsing.filters.FiltersState
import favorites2.FavoriteProductItem

class TextFieldLambda(val numC: Int) : Function2<Any, Any, Any> {
  override fun invoke(t1: Any, t2: Any): Any {
    if (this.numC == 0) {
        val measurable = t1 as m_2
        val height = t2 as Int
        return measurable.b0(height)
    }else if (this.numC == 1) {
       t1 as h0.n_2
       val indexed = t2 as FiltersState
       return O7.q_2.G(indexed.heightOffsetLimit.k(), indexed.contentOffset.k(), indexed.heightOffset.k())
      }else {
      if (this.numC == 2) {
         t1 as Int
         return u4.a_2.e(t2 as FavoriteProductItem)
      }else if (this.numC == 3) {
         // numC 3 only checks the argument types and returns Unit.
         t1 as Int
         t2 as String
         return Unit
      }else {
        // Any numC other than 0 to 3, including negative values, lands here.
        t1 as h0.n_2
        val indexed2: CollapsingItemScrollState = t2 as CollapsingItemScrollState
        return O7.q_2.G(indexed2.minOffset.k(), indexed2.offset.k(), indexed2.maxOffset.k(), indexed2.collapsed.getValue())
      }
    }
  }
}
