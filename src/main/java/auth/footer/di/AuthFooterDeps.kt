package auth.footer.di

import petshop.network.api.ContentsApi
import app.di.inject.GetLocationInteractor
import app.screen.ScreenDependencies

/**
 * What the sign-in screens' terms footer needs from the app (written from
 * AuthFooterViewModelFactory, which finds it in the app's component dependencies): the screens'
 * dependencies, the contents API its pages come from and the location whose city they are for.
 */
interface AuthFooterDeps {
    fun screenDependencies(): ScreenDependencies
    fun contentsApi(): ContentsApi
    fun getLocationInteractor(): GetLocationInteractor
}
