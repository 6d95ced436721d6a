/*
 * Wraps a shared, thread-safe queue of order pickup info entries.
 */
package app.queue

import app.pickup4.OrderPickupInfo
import java.util.concurrent.ConcurrentLinkedQueue

class ActionQueue {

  val queue: ConcurrentLinkedQueue<OrderPickupInfo?> = ConcurrentLinkedQueue()
}
