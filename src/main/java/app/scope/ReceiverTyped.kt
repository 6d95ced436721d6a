/*
 * Marks a Delivery that exposes the type of its receiver.
 */
package app.scope

import app.types.KotlinType

interface ReceiverTyped : Delivery {
    val receiverType: KotlinType
}
