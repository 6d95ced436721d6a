/*
 * Maps navigation arguments to the initial viewer state, images to images and currentPosition to
 * startPosition, and asks the provider for screen dependencies on every create call.
 */
package ru.midabex.app.elvelor.screen

import app.screen.ScreenDependencies
import app.imageviewer.GalvaVanNavArgs
import app.imageviewer.GalvaVanState
import javax.inject.Provider

class GalvaVanViewModelFactory(
    private val dependencies: Provider<*>
) : GalvaVanViewModel.Factory {

    override fun create(
        args: GalvaVanNavArgs
    ): GalvaVanViewModel {
        return GalvaVanViewModel(
            dependencies = (dependencies as Provider<ScreenDependencies>).get(),
            initialState = GalvaVanState(images = args.images, startPosition = args.currentPosition)
        )
    }
}
