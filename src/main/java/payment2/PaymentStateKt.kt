/*
 * Reads the order from Content; any other state throws ClassCastException.
 */
package payment2

import checkout.model.UpcomingOrder

internal val PaymentState.order: UpcomingOrder get() = (this as PaymentState.Content).order
