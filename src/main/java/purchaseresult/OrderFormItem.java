package purchaseresult;

import app.tallaren.PaymentTypeBottomSheetLauncher;
import app.teltevel.ui.TelteVelLauncher;

/**
 * Makes a PurchaseResultViewModel per result, asking the interactor's providers for its use cases,
 * routes, buses and analytics on each create call.
 */
public final class OrderFormItem implements PurchaseResultViewModel.Factory {

    public final PurchaseResultInteractor interactor;

    public OrderFormItem(PurchaseResultInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final PurchaseResultViewModel create(PaymentResult args) {
        PurchaseResultInteractor i = this.interactor;
        return new PurchaseResultViewModel(args, i.getPurchaseResultUseCaseProvider.get(), i.coordinatorProvider.get(),
                i.registerPurchaseUseCaseProvider.get(), i.registerTelteVelUseCaseProvider.get(), new PaymentTypeBottomSheetLauncher(),
                i.getOrderActionsUseCaseProvider.get(), TelteVelLauncher.INSTANCE, i.paymentTypeActionProducerProvider.get(),
                i.analyticsProvider.get());
    }
}
