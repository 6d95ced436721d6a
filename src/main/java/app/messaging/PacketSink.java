/*
 * A receiver for a batch of factory bindings delivered in one call; sendOrQueue passes its
 * two-binding array to the attached sink.
 */
package app.messaging;

import app.factory2.FactoryBinding;

public interface PacketSink {
    void dispatch(FactoryBinding[] factories);
}
