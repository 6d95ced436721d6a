package app.delivery

import checkout.model.TimeInterval

internal object TimeIntervalComparator {

  /**
   * Orders by start time, then end time; zero only when both are equal, which makes the TreeMap
   * merge duplicates.
   */
  fun compareTimeIntervals(t1: TimeInterval, t2: TimeInterval): Int {
    return if (t1.startTime == t2.startTime) {
      t1.endTime.compareTo(t2.endTime)
    } else t1.startTime.compareTo(t2.startTime)
  }
}
