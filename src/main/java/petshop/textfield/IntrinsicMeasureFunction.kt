/*
 * Casts t1 to m_2 and t2 to Int, then returns the result of C.
 */
package petshop.textfield

import H0.m_2

class IntrinsicMeasureFunction : Function2<Any, Any, Any> {
  override fun invoke(t1: Any, t2: Any): Any {
    return (t1 as m_2).C(t2 as Int)
  }
}
