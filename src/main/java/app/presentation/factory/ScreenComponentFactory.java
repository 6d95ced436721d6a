/*
 * Creates an EditCommunicationViewModel for the given navigation arguments. On each create() call
 * it pulls a fresh ErrorHandler and UpdateCommunicationUseCase from the shared ScreenDependencies.
 */
package app.presentation.factory;

public final class ScreenComponentFactory implements EditCommunicationViewModel.Factory {

    public final ScreenDependencies deps;

    public ScreenComponentFactory(ScreenDependencies deps) {
        this.deps = deps;
    }

    @Override
    public EditCommunicationViewModel create(EditCommunicationNavArgs arg) {
        return new EditCommunicationViewModel(
                arg,
                this.deps.statusProvider.get(),
                this.deps.stateProvider.get()
        );
    }
}
