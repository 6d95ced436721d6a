package ru.midabex.app.elvelor.screen

import app.screen.ScreenDependencies
import holder.ProviderHolder
import app.imageviewer.GalvaVanNavArgs
import app.imageviewer.GalvaVanState
import javax.inject.Provider

class GalvaVanViewModelFactory(
    private val dependencies: ProviderHolder
) : GalvaVanViewModel.Factory {

    override fun create(
        args: GalvaVanNavArgs
    ): GalvaVanViewModel {
        return GalvaVanViewModel(
            dependencies = (dependencies.provider as Provider<ScreenDependencies>).get(),
            initialState = GalvaVanState()
        ).apply {
            // The initial state is built empty and then overwritten with the args, so the first
            // state observers see already holds the images and the current position.
            setState(currentState.copy(currentPosition = args.currentPosition, images = args.images))
        }
    }
}
