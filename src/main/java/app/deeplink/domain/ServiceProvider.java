/*
 * A provider whose switching_field chooses what get() builds. Mode 0 wraps the resolver from
 * another provider in a ParseDeeplinkUseCase. Mode 1 wraps an AutoOrdersRepository in a
 * GetAutoOrderDeliveryDatesUseCase. Any other mode makes a new MessageSender inside a ValueHolder,
 * and every call creates new objects.
 */
package app.deeplink.domain;

import app.autoorder7.GetAutoOrderDeliveryDatesUseCase;
import app.deeplink2.DeeplinkResolver;
import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import appcomponent.Component;
import autoorder.AutoOrdersRepository;
import dagger.internal.Provider;

public final class ServiceProvider implements Provider {

    public final int switching_field;
    /**
     * A Provider for modes 0 and 1 and a Component otherwise; get() casts it by mode.
     */
    public final Object module;

    public ServiceProvider(int switching_field, Object module) {
        this.switching_field = switching_field;
        this.module = module;
    }

    @Override
    public final Object get() {
        MessageSender messageSender;

        switch (this.switching_field) {
            case 0:
                DeeplinkResolver deeplinkResolver = (DeeplinkResolver) ((Provider) this.module).get();
                return new ParseDeeplinkUseCase(deeplinkResolver);
            case 1:
                AutoOrdersRepository autoOrdersRepository = (AutoOrdersRepository) ((Provider) this.module).get();
                return new GetAutoOrderDeliveryDatesUseCase(autoOrdersRepository);
            default:
                ((Component) this.module).getClass();
                messageSender = new MessageSender();

                // The holder is created with 0 and then given the sender.
                final ValueHolder valueHolder = new ValueHolder(0);
                valueHolder.instance = messageSender;
                return valueHolder;

        }
    }
}
