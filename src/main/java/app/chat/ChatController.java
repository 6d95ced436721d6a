/*
 * Hosts an info bottom sheet for chat by exposing one presenter factory that obtains screen
 * dependencies lazily from an ExtendedSink. The sink is wrapped in a TokenProvider, then a
 * TokenSupplier, then an InfoPresenterFactoryImpl.
 */
package app.chat;

import dagger.internal.Preconditions;

import app.base.viewmodel.StringResources;

import app.info.InfoBottomSheet;
import app.info.InfoPresenter;
import app.info.InfoPresenterFactoryImpl;

import app.screen.ScreenDependencies;

import injection.TokenSupplier;

import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

public final class ChatController implements ProductScreenHost {

    public final StringResources container;

    public final dagger.internal.Factory presenterFactory;

    /**
     * Adapts the sink to Dagger's Provider interface, so the dependencies are fetched when get is
     * called rather than when the controller is built.
     */
    public static final class TokenProvider implements Provider {

        public final ExtendedSink sink;

        public TokenProvider(ExtendedSink sink) {
            this.sink = sink;
        }

        @Override
        public final Object get() {
            ScreenDependencies screenDependencies = this.sink.provideDependencies();
            // Throws Dagger's component null-check error if the sink yields null, instead of
            // handing null on to the presenter.
            Preconditions.checkNotNullFromComponent(screenDependencies);
            return screenDependencies;
        }
    }

    public ChatController(StringResources container, ExtendedSink sink) {
        this.container = container;
        // InstanceFactory holds this one factory instance, so getContent returns the same object
        // on every call.
        this.presenterFactory = InstanceFactory.create(new InfoPresenterFactoryImpl(new TokenSupplier(new TokenProvider(sink))));
    }

    @Override
    public final void attach(InfoBottomSheet sheet) {
        // Nothing to do for this host.
    }

    @Override
    public final InfoPresenter.InfoPresenterFactory getContent() {
        return (InfoPresenter.InfoPresenterFactory) this.presenterFactory.get();
    }
}
