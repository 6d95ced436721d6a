/*
 * Shows a bottom sheet where the user picks one notification type from the list in the navigation
 * arguments and confirms it. The list reports each tap to the view model as a click action. The
 * view model stores the selected index, and render pushes that index back into the list and sets
 * the confirm button to its default state. The confirm button sends the Confirm action, while the
 * cancel text only dismisses the sheet. The view model is built lazily by a factory taken from the
 * cart component resolved for this fragment.
 */
package ralsavik

import android.os.Bundle
import android.view.View
import app.dialog.BaseBottomSheetFragment
import app.di8.CartComponent
import app.di5.ApplicationComponentImpl as CartDependencies
import app.lifecycle.OwnerResolver
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.beldador.databinding.BottomSheetNotificationChoiceBinding
import crashreport.cache.TypeKeyed
import app.ui.binding.viewBinding

class NotificationChoiceFragment : BaseBottomSheetFragment(R.layout.bottom_sheet_ralsavik), TypeKeyed<CartComponent> {

    override val viewModel: NotificationChoiceViewModel by viewModels {
        component.getPaymentFactory().create(navArgs())
    }

    private val component get() = OwnerResolver.resolve(this)

    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)
    private val binding by viewBinding(BottomSheetNotificationChoiceBinding::bind)

    override fun render(viewState: ViewState) {
        viewState as NotificationChoiceViewState

        // With no selection nothing is touched, so the button keeps its earlier state until the
        // first pick arrives.
        viewState.selectedIndex?.let {
            with(binding) {
                notificationTypesView.setItemSelection(it)
                button.buttonState = BaseButton.ButtonState.DEFAULT

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBinding.cancelText.setOnClickListener { dismiss() }
        binding.button.bindAction(NotificationTypeAction.Confirm)
        with(binding.notificationTypesView) {
            setSelectionData(
                selectionData = navArgs<NotificationChoiceNavArgs>().notificationTypes,
                onItemSelected = { index -> viewModel.handleAction(NotificationTypeAction.NotificationTypeClick(index)) },
            )
        }
    }

    override fun createComponent(): CartComponent =
        OwnerResolver.resolve<CartDependencies>().let { parent ->
            parent.cartComponent()
        }

    fun releaseComponent() {
        OwnerResolver.evictor.evict(key())
    }

    companion object
}
