/*
 * Declares a host that exposes an InfoPresenter factory and accepts an InfoBottomSheet through
 * attach.
 */
package app.chat

import app.info.InfoBottomSheet
import app.info.InfoPresenter

interface ProductScreenHost {

    val content : InfoPresenter.InfoPresenterFactory
    fun attach(productScreenClient: InfoBottomSheet)

}
