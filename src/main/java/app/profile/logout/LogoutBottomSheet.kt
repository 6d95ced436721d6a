/*
 * Bottom sheet that asks the user to confirm logout. Its two buttons send confirm and cancel
 * actions to LogoutViewModel. That view model is built through LogoutViewModelFactory from the
 * retained dependency graph, and injection goes through the same graph. Rendering reacts only to
 * the loading state, by setting the logout button's loading flag.
 */
package app.profile.logout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.keys.ScreenName
// left out (app.di3 out for good: another version's profile graph): import app.di3.AppComponent
import app.profile.mydata.MyDataDependencies as AppComponent
import app.ui.binding.viewBinding
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.dialog.BaseBottomSheetFragment as BaseEditBottomSheet
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.feature_profile.databinding.BottomSheetLogoutBinding

class LogoutBottomSheet : BaseEditBottomSheet(R.layout.bottom_sheet_logout) {
  private val binding by viewBinding(BottomSheetLogoutBinding::bind)
  override val screenType: ScreenName = ScreenName.DeleteUser
  override fun getTheme(): Int = R.style.LogoutBottomSheetTheme
  private val stayAction = LogoutAction.LogoutCancelled
  /**
   * Sent when the sheet is cancelled (the base's onCancel); also an edit dialog opening action.
   */
  override fun getInitialAction(): ViewAction = stayAction

  /**
   * The factory ignores the requested class and returns whatever logoutViewModel() yields, so that
   * call must produce a LogoutViewModel.
   */
  override val viewModel by viewModels<LogoutViewModel>(factoryProducer = {
    LogoutViewModelFactory { retainedDepsOf<AppComponent>().logoutViewModel() }
  })

  companion object;

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.stayButton.bindAction(LogoutAction.LogoutCancelled)
    binding.logoutButton.bindAction(LogoutAction.LogoutConfirmed)
  }

  override fun renderState(viewState: ViewState) {
    // The cast throws if a state other than LogoutViewState arrives. ButtonIdle leaves the button
    // as it is.
    when (val state = viewState as LogoutViewState) {
      LogoutViewState.ButtonIdle -> Unit
      is LogoutViewState.ButtonLoading -> binding.logoutButton.loading = state.isLoading
    }
  }

  override fun inject() {
    retainedDepsOf<AppComponent>().injectSupport(this)
  }
}
