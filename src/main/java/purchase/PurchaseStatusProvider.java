package purchase;

import app.bank.PurchaseRepository;
import dagger.internal.Provider;

/**
 * A merged Dagger provider (kind 0, the only one any graph builds): a new RegisterTelteVelUseCase per
 * get() over the purchase repository.
 */
public final class PurchaseStatusProvider implements Provider<RegisterTelteVelUseCase> {
    public final Provider<?> purchaseRepositoryProvider;
    public final int kind;

    public PurchaseStatusProvider(Provider<?> purchaseRepositoryProvider, int kind) {
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.kind = kind;
    }

    @Override
    public RegisterTelteVelUseCase get() {
        return new RegisterTelteVelUseCase((PurchaseRepository) purchaseRepositoryProvider.get());
    }
}
