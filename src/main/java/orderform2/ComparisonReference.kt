/*
 * Wraps TimeIntervalComparator.compareTimeIntervals as a two-argument function, so it can be
 * passed where a comparing function is expected.
 */
package orderform2

import checkout.model.TimeInterval
import app.delivery.TimeIntervalComparator

private class ComparisonReference : Function2<TimeInterval, TimeInterval, Int> {

    override fun invoke(p1: TimeInterval, p2: TimeInterval): Int {
        return TimeIntervalComparator.compareTimeIntervals(p1, p2)
    }
}
