/*
 * Two-mode provider. Mode 0 builds a new MessageSender inside a ValueHolder on every get(). Any
 * other mode takes an EncryptedTokenStorage from the wrapped provider and returns a new
 * IsBiometricEnabledUseCase over it.
 */
package app.provider;

import app.auth.crypto.EncryptedTokenStorage;

import app.di.providers2.IsBiometricEnabledUseCase;

import app.messaging.MessageSender;

import app.messaging.ValueHolder;

import dagger.internal.Provider;

import messagingdi.MessagingComponent;

public final class WrapperProvider implements Provider {
    public final int mode;
    public final Object dependency;

    public WrapperProvider(int i, Object obj) {
        this.mode = i;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                ((MessagingComponent) this.dependency).getClass();
                final MessageSender messageSender = new MessageSender();
                // The holder is created with 0 and then given the sender, the same steps as
                // ServiceProvider's default branch.
                final ValueHolder valueHolder = new ValueHolder(0);
                valueHolder.instance = messageSender;
                return valueHolder;

            default:
                EncryptedTokenStorage encryptedTokenStorage = (EncryptedTokenStorage) ((Provider) this.dependency).get();
                return new IsBiometricEnabledUseCase(encryptedTokenStorage);
        }
    }
}
