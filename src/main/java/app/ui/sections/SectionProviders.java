package app.ui.sections;

import actionhandler.EventSink;
import app.di.inject.GetLocationInteractor;
import app.login7.PostCodeConfirmationByDestinationUseCase;
import app.login7.PostCodeConfirmationInteractor;
import app.screen.ScreenDependencies;
import javax.inject.Provider;
import login.navigation.LoginNavigationDependencies;

/**
 * The code-confirmation view model's six providers, in the order of its constructor after the
 * arguments (CodeConfirmationScreenFactory reads them): screen dependencies, the location interactor,
 * the code-by-destination use case, the flow's navigation dependencies, the code-confirmation
 * interactor and the authorization-action sink. Written in the form of ui.login.StoreHolder.
 */
public final class SectionProviders {

    public final Provider<ScreenDependencies> primaryProvider;
    public final Provider<GetLocationInteractor> secondaryProvider;
    public final Provider<PostCodeConfirmationByDestinationUseCase> tertiaryProvider;
    public final Provider<LoginNavigationDependencies> quaternaryProvider;
    public final Provider<PostCodeConfirmationInteractor> featureProvider;
    public final Provider<EventSink<String>> titleProvider;

    public SectionProviders(Provider<ScreenDependencies> primaryProvider, Provider<GetLocationInteractor> secondaryProvider,
            Provider<PostCodeConfirmationByDestinationUseCase> tertiaryProvider, Provider<LoginNavigationDependencies> quaternaryProvider,
            Provider<PostCodeConfirmationInteractor> featureProvider, Provider<EventSink<String>> titleProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.featureProvider = featureProvider;
        this.titleProvider = titleProvider;
    }
}
