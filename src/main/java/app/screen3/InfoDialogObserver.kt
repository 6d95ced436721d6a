package app.screen3

import androidx.lifecycle.Observer
import app.info.InfoBottomSheet
import app.ui.util.putParcelableArgument
import feature.info.model.InfoNavArgs

class InfoDialogObserver(private val target: StoresFragment) : Observer<InfoNavArgs> {
  override fun onChanged(value: InfoNavArgs) {
    val screen = target
    // Reading the lateinit manager fails fast when it has not been injected.
    screen.infoDialogManager
    val fragmentManager = screen.s()
    val dialog = InfoBottomSheet()
    dialog.putParcelableArgument("ARGUMENTS_KEY", value)
    // The dialog is shown with a null tag.
    dialog.h0(fragmentManager, null)
  }
}
