/*
 * Orders pairs by their Int second value, largest first, because p2 is compared against p1.
 */
package orderform2

private class PairSecondComparator<T> : Comparator<Pair<*, Int>> {

    override fun compare(p1: Pair<*, Int>, p2: Pair<*, Int>): Int {
        return compareValues(p2.second, p1.second)
    }
}
