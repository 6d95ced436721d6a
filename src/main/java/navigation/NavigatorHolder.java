package navigation;

import java.util.LinkedList;

import app.factory2.FactoryBinding;
import app.messaging.PacketSink;

/**
 * The command buffer between a router and its navigator: command batches sent while no navigator is
 * set wait in pending and are delivered, in order, once one is set.
 */
public final class NavigatorHolder {

    public PacketSink sink;

    public LinkedList<FactoryBinding[]> pending = new LinkedList<>();

    public void setNavigator(PacketSink navigator) {
        this.sink = navigator;
        while (!pending.isEmpty() && this.sink != null) {
            this.sink.dispatch(pending.poll());
        }
    }

    public void removeNavigator() {
        this.sink = null;
    }

    public void send(FactoryBinding[] commands) {
        if (sink != null) {
            sink.dispatch(commands);
        } else {
            pending.add(commands);
        }
    }
}
