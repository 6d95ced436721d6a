/*
 * Wraps one provider and, on each get(), builds an object from its value by the index fixed in the
 * constructor. Index 0 wraps an AuthApi in a DeviceApiImpl, and every other index wraps a
 * MessageSender in a RouterHolder. A value whose type does not match the index throws
 * ClassCastException.
 */
package app.device;

import app.messaging.MessageSender;

import orderform2.RouterHolder;

import petshop.network.api.AuthApi;

public final class DomainModuleProvider implements dagger.internal.Provider {
    public final int index;
    public final dagger.internal.Provider provider;

    public DomainModuleProvider(dagger.internal.Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                AuthApi authApi = (AuthApi) provider.get();
                return new DeviceApiImpl(authApi);
            }
            default: {
                MessageSender messageSender = (MessageSender) provider.get();
                return new RouterHolder(messageSender);
            }
        }
    }
}
