/*
 * Builds an AutoOrderBlockerViewModel on each create call from the navigation arguments plus three
 * values drawn from providers stored on a GetSliderInfoInteractor.
 */
package cart.autoorder.blocker;

import android.content.Context;

import app.error.ErrorHandler;
import app.domain.profile.GetSliderInfoInteractor;
import javax.inject.Provider;
import app.cart.usecases.UpdateAutoOrderStatusUseCase;

public final class ComponentFactory implements AutoOrderBlockerViewModel.Factory {
    public final GetSliderInfoInteractor componentDependencies;

    public ComponentFactory(GetSliderInfoInteractor componentDependencies) {
        this.componentDependencies = componentDependencies;
    }

    /**
     * availabilityChecker, configSource and sliderRepository are each cast to Provider and read
     * afresh on every call. Their results are then cast to ErrorHandler, Context and
     * UpdateAutoOrderStatusUseCase in that order, and any mismatch throws ClassCastException.
     */
    @Override
    public final AutoOrderBlockerViewModel create(AutoOrderBlockerNavArgs autoOrderBlockerNavArgs) {
        GetSliderInfoInteractor getSliderInfoInteractor = this.componentDependencies;
        return new AutoOrderBlockerViewModel(autoOrderBlockerNavArgs, (ErrorHandler) ((Provider) getSliderInfoInteractor.availabilityChecker).get(), (Context) ((Provider) getSliderInfoInteractor.configSource).get(), (UpdateAutoOrderStatusUseCase) ((Provider) getSliderInfoInteractor.sliderRepository).get());
    }
}
