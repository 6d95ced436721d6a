/*
 * Delegates the two-argument check to the first argument's g, passing the second.
 */
package addrecipient

import S0.B_2
import q0.d_2

class ContentComparator : B_2 {
    override fun a(first: d_2, second: d_2): Boolean {
        return first.g(second)
    }
}
