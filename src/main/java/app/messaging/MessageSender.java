/*
 * Sends navigation screens through a NavigatorHolder that it creates with an empty pending queue.
 * Each send method wraps the screen, or nothing for sendPing, in a different kind of factory
 * binding and passes them as an array. sendOrQueue handles delivery itself: it hands the bindings
 * to the holder's sink when one is attached, and otherwise adds them to the pending queue.
 */
package app.messaging;

import java.util.LinkedList;

import app.factory2.EmptyFactory;
import app.factory2.FactoryBinding;
import app.factory2.HolderFactory;
import app.factory2.MutableHolderFactory;
import app.factory2.ReferenceFactory;

import navigation.NavigatorHolder;

import app.navigation9.FragmentScreen;

public final class MessageSender {

    public final NavigatorHolder holder;

    public MessageSender() {
        NavigatorHolder navigatorHolder = new NavigatorHolder();
        // The pending queue must exist before sendOrQueue runs, because that method casts it and
        // adds to it with no null check.
        navigatorHolder.pending = new LinkedList<>();
        this.holder = navigatorHolder;
    }

    public final void sendRequest(FragmentScreen fragmentScreen) {
        // A HolderFactory that wraps the screen, sent as a one-element array.
        this.holder.send(new FactoryBinding[]{new HolderFactory(fragmentScreen)});
    }

    public final void sendPing() {
        this.holder.send(new FactoryBinding[]{new EmptyFactory()});
    }

    /**
     * The screen is stored in the delegate field of a mutable factory rather than passed to a
     * constructor.
     */
    public final void sendMessage(FragmentScreen fragmentScreen) {
        MutableHolderFactory mutableHolderFactory = new MutableHolderFactory();
        mutableHolderFactory.delegate = fragmentScreen;
        this.holder.send(new FactoryBinding[]{mutableHolderFactory});
    }

    public final void sendOrQueue(FragmentScreen fragmentScreen) {
        // Two bindings go out together, in this order: a HolderFactory with a null screen, then a
        // ReferenceFactory that wraps the screen.
        FactoryBinding[] factories = {new HolderFactory(null), new ReferenceFactory(fragmentScreen)};
        NavigatorHolder navigatorHolder = this.holder;
        PacketSink sink = (PacketSink) navigatorHolder.sink;
        // The sink is read on each call, so bindings queued before a sink is attached stay in the
        // pending list, and this method does not replay them.
        if (sink != null) {
            sink.dispatch(factories);
        } else {
            // No sink attached yet: keep the bindings until one is set
            ((LinkedList) navigatorHolder.pending).add(factories);
        }
    }
}
