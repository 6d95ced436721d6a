/*
 * Builds a CodeConfirmationViewModel from its arguments and six values read from the providers in
 * SectionProviders.
 */
package ru.midabex.app.feature_login.code_confirmation.screen;

import app.ui.sections.CodeConfirmationArgs;
import app.ui.sections.SectionProviders;

public final class CodeConfirmationScreenFactory implements CodeConfirmationViewModel.Factory {
    public final SectionProviders dependencies;

    public CodeConfirmationScreenFactory(SectionProviders sectionProviders) {
        this.dependencies = sectionProviders;
    }

    @Override
    public final CodeConfirmationViewModel create(CodeConfirmationArgs codeConfirmationArgs) {
        SectionProviders sectionProviders = this.dependencies;
        // Arguments follow the provider order primary, secondary, tertiary, quaternary, feature,
        // title; each create calls get() once on all six, without casts.
        return new CodeConfirmationViewModel(codeConfirmationArgs, sectionProviders.primaryProvider.get(), sectionProviders.secondaryProvider.get(), sectionProviders.tertiaryProvider.get(), sectionProviders.quaternaryProvider.get(), sectionProviders.featureProvider.get(), sectionProviders.titleProvider.get());
    }
}
