/*
 * Orders time intervals by start time, then by end time; ids play no part.
 */
package app.delivery

import checkout.model.TimeInterval

internal object TimeIntervalComparator {

  fun compareTimeIntervals(t1: TimeInterval, t2: TimeInterval): Int {
    return if (t1.from == t2.from) {
      t1.to.compareTo(t2.to)
    } else t1.from.compareTo(t2.from)
  }
}
