/*
 * Assembles OrderDependencies from nine providers. Four are handed in by the caller: the screen
 * listener, the OrderUseCases source, the purchase flow coordinator and the OrderAction event
 * source. The other five are taken from shared singleton holders at construction. Every get()
 * queries all nine and builds a new OrderDependencies, and because stateProvider is a
 * ScreenDependencyProvider, each call also builds a new OrderUseCases.
 */
package app.factory.screens;

import actionhandler.EventSource;

import app.deliveryschedule.DeliveryScheduleModule;
import app.deliveryschedule.DeliveryScheduleModuleHolder;

import app.di7.AutoOrderFragmentComponent;

import app.tallaren.PaymentTypeBottomSheetLauncher;
import app.tallaren.StateFactoryProvider;

import app.network2.BrimeZoDialogManager;
import app.network2.NetworkProviderFactory;

import app.pickup3.PickupDialogs;
import app.pickup3.PickupDialogsHolder;

import app.purchaseflow.PurchaseFlowCoordinator;

import app.teltevel.ui.TelteVelLauncher;
import app.teltevel.ui.TelteVelLauncherHolder;

import app.screens.AutoOrderScreenListener;

import order.updates.OrderAction;

public final class ScreenGraphProvider implements z7.b_2 {
    public final z7.b_2<EventSource<OrderAction>> analyticsProvider;
    public final z7.b_2<BrimeZoDialogManager> cacheProvider;
    public final z7.b_2<DeliveryScheduleModule> clockProvider;
    public final z7.b_2<PaymentTypeBottomSheetLauncher> eventsProvider;
    public final z7.b_2<TelteVelLauncher> flowProvider;
    public final z7.b_2<PurchaseFlowCoordinator> loaderProvider;
    public final z7.b_2<AutoOrderScreenListener> presenterProvider;
    public final z7.b_2<OrderUseCases> stateProvider;
    public final z7.b_2<PickupDialogs> timerProvider;

    public ScreenGraphProvider(AutoOrderFragmentComponent.ScreenListenerProvider presenterProvider, ScreenDependencyProvider stateProvider, AutoOrderFragmentComponent.PurchaseFlowProvider loaderProvider, AutoOrderFragmentComponent.OrderActionsProvider analyticsProvider) {
        // The five holder instances are read once here and stored as providers, so every instance
        // of this class shares the same holder objects. Only the four constructor arguments can
        // differ between instances.
        StateFactoryProvider stateFactoryProvider = StateFactoryProvider.SingletonHolder.instance;
        PickupDialogsHolder pickupDialogsHolder = PickupDialogsHolder.SingletonHolder.instance;
        DeliveryScheduleModuleHolder deliveryScheduleModuleHolder = DeliveryScheduleModuleHolder.SingletonHolder.instance;
        NetworkProviderFactory networkProviderFactory = NetworkProviderFactory.Holder.instance;
        TelteVelLauncherHolder telteVelLauncherHolder = TelteVelLauncherHolder.SingletonHolder.instance;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        // Field names are unrelated to payloads: eventsProvider yields the
        // PaymentTypeBottomSheetLauncher, timerProvider the PickupDialogs, clockProvider the
        // DeliveryScheduleModule, cacheProvider the BrimeZoDialogManager and flowProvider the
        // TelteVelLauncher.
        this.eventsProvider = stateFactoryProvider;
        this.timerProvider = pickupDialogsHolder;
        this.clockProvider = deliveryScheduleModuleHolder;
        this.cacheProvider = networkProviderFactory;
        this.flowProvider = telteVelLauncherHolder;
        this.loaderProvider = loaderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        AutoOrderScreenListener autoOrderScreenListener = presenterProvider.get();
        OrderUseCases orderUseCases = stateProvider.get();
        PaymentTypeBottomSheetLauncher paymentTypeBottomSheetLauncher = eventsProvider.get();
        PickupDialogs pickupDialogs = timerProvider.get();
        DeliveryScheduleModule deliveryScheduleModule = clockProvider.get();
        BrimeZoDialogManager brimeZoDialogManager = cacheProvider.get();
        // Values reach OrderDependencies in the order read here. The PurchaseFlowCoordinator comes
        // before the TelteVelLauncher, unlike the order of the field declarations.
        PurchaseFlowCoordinator purchaseFlowCoordinator = loaderProvider.get();
        TelteVelLauncher telteVelLauncher = flowProvider.get();
        EventSource<OrderAction> eventSource = analyticsProvider.get();
        return new OrderDependencies(autoOrderScreenListener, orderUseCases, paymentTypeBottomSheetLauncher, pickupDialogs, deliveryScheduleModule, brimeZoDialogManager, purchaseFlowCoordinator, telteVelLauncher, eventSource);
    }
}
