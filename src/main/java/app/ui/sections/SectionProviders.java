package app.ui.sections;

import javax.inject.Provider;

/**
 * The code-confirmation view model's six providers, in the order of its constructor after the
 * arguments (CodeConfirmationScreenFactory reads them): screen dependencies, the location interactor,
 * the code-by-destination use case, the flow's navigation dependencies, the code-confirmation
 * interactor and the authorization-action sink. Written for P17 in the form of ui.login.StoreHolder.
 */
public final class SectionProviders {

    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;
    public final Provider quaternaryProvider;
    public final Provider featureProvider;
    public final Provider titleProvider;

    public SectionProviders(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider,
            Provider quaternaryProvider, Provider featureProvider, Provider titleProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.featureProvider = featureProvider;
        this.titleProvider = titleProvider;
    }
}
