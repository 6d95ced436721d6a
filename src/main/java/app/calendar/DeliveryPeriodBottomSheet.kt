/*
 * Bottom sheet for choosing a delivery period: it draws DeliveryCalendarState.Content from its
 * view model and turns each tap into a PeriodEvent sent through viewModel.onAction. Its view model
 * comes from the checkout factory of the CartComponent in ComponentStore and is seeded with the
 * CheckoutState nav args. compute builds that component from the application-level dependencies,
 * and inject then injects this fragment from it. onViewCreated wires the fixed parts once
 * (padding, cancel, save, title, selector alignment), and render redraws the state-driven parts on
 * each new Content state.
 */
package app.calendar

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.mapping.setClickAction
import app.di8.CartComponent
import app.di5.ApplicationComponentImpl as CartDependencies
import app.dialog.BaseBottomSheetFragment
import ui.layout.util.dpToPx
import app.ui.view.setBottomMarginDp
import app.ui.view.setTextOrHide
import app.ui.view.setTopMarginDp
import crashreport.cache.TypeKeyed
import period.PeriodTypeItem
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.beldador.databinding.BottomSheetDeliveryPeriodBinding
import ru.teldevex.petshop.beldador.presentation.view.delivery.SelectDataView
import app.lifecycle.ComponentStore
// left out (declared nowhere: timeline.PickupStatusFormatter; pickupstatus.PickupStatusFormatter is another, a pickup point's coordinates): import timeline.PickupStatusFormatter
import app.ui.binding.viewBinding
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Keyed to CartComponent: compute supplies the component, and inject pulls it from ComponentStore
 * for this fragment.
 */
class DeliveryPeriodBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_delivery_period), TypeKeyed<CartComponent> {

  /**
   * Built lazily on first access, so the CartComponent in ComponentStore and the nav args must
   * both be available by then.
   */
  override val viewModel by viewModels<DeliveryPeriodViewModel> {
    ComponentStore.componentOf(this).getCheckoutFactory().create(checkoutState)
  }

  /** The order form's state it was opened with (its nav args). */
  val checkoutState: CheckoutState get() = navArgs()

  private val binding by viewBinding(BottomSheetDeliveryPeriodBinding::bind)

  /**
   * Reads the cancel control from the same fragment view that binding uses.
   */
  private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)

  override fun compute(): CartComponent {
    // Takes the registered dependency the predicate accepts and casts it; the cast relies on the
    // lookup returning a match.
    val dependencies = ComponentStore.findDependency { it is CartDependencies } as CartDependencies
    return dependencies.cartComponent()
  }

  override fun inject() {
    ComponentStore.componentOf<CartComponent>(this).inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // 12dp of bottom padding on the sheet root, converted to pixels for the current density.
    view.updatePadding(bottom = dpToPx(12))
    // The safe call makes cancel a no-op when the fragment manager is null.
    topBinding.cancelText.setClickAction { fragmentManager?.popBackStack() }
    binding.saveButton.bindAction(PeriodEvent.SaveClick)

    // The title is the two stub strings joined by a single space.
    binding.timetableTitle.text = listOf(
        requireContext().getString(R.string.label_period_of_repeat_stub_1),
        requireContext().getString(R.string.label_period_of_repeat_stub_2),
    ).joinToString(" ")

    // Aligns the selector title with the start of its subtitle
    with(binding.selectTimeView) {
      val constraintSet = ConstraintSet()
      constraintSet.clone(this)
      constraintSet.connect(R.id.title, ConstraintSet.START, R.id.subtitle, ConstraintSet.START, 0)
      constraintSet.applyTo(this)
      // Clears any stored set so it is not applied over these constraints on a later layout pass.
      setConstraintSet(null)
      requestLayout()
    }

    // Same title-to-subtitle start alignment for the repeat selector.
    with(binding.selectRepeatView) {
      val constraintSet = ConstraintSet()
      constraintSet.clone(this)
      constraintSet.connect(R.id.title, ConstraintSet.START, R.id.subtitle, ConstraintSet.START, 0)
      constraintSet.applyTo(this)
      setConstraintSet(null)
      requestLayout()
    }
  }

  /**
   * Only Content states are drawn; any other state leaves the current views as they are.
   */
  override fun render(viewState: ViewState) {
    when (viewState) {
      is DeliveryCalendarState.Content -> viewState.render()
      else -> Unit
    }
  }

  private fun DeliveryCalendarState.Content.render() {
    with(this@DeliveryPeriodBottomSheet.binding) {
      // Two period types are offered, each marked selected when it equals periodType; picking one
      // sends UpdatePeriodType with the new type.
      selectionTypeView.setPeriodTypes(
        arrayListOf(
          PeriodTypeItem(PeriodType.DAY_OF_WEEK, periodType == PeriodType.DAY_OF_WEEK),
          PeriodTypeItem(PeriodType.DAYS_IN_MONTH, periodType == PeriodType.DAYS_IN_MONTH),
        )
      ) { viewModel.onAction(PeriodEvent.UpdatePeriodType(it)) }

      val isDayPeriodSelected = periodType == PeriodType.DAY_OF_WEEK
      // A repeat counts as chosen only when selectedRepeatItem is neither null nor empty, e.g.
      // null shows repeat_button and a non-empty value shows repeat_weekly.
      val isRepeatSelected = !selectedRepeatItem.isNullOrEmpty()
      selectRepeatView.isVisible = isDayPeriodSelected
      selectRepeatHint.isVisible = isDayPeriodSelected
      selectRepeatHint.text = getString(if (isRepeatSelected) R.string.repeat_weekly else R.string.repeat_button)
      // For DAY_OF_WEEK the calendar gets a 24dp top margin, for any other type 12dp.
      if (isDayPeriodSelected) calendar.setTopMarginDp(24) else calendar.setTopMarginDp(12)

      selectDayMonthHint.setTextOrHide(deliveryDateHint)

      // Both selector taps put the fragment manager in the event; requireFragmentManager throws
      // IllegalStateException if the fragment is not attached to one.
      selectRepeatView.bind(SelectDataView.SelectionDataType.REPEAT, selectedRepeatItem) {
        viewModel.onAction(PeriodEvent.SelectRepeatClick(requireFragmentManager()))
      }

      selectTimeView.bind(SelectDataView.SelectionDataType.PERIOD_TIME, selectedTimeIntervalItem) {
        viewModel.onAction(PeriodEvent.SelectTimeClick(requireFragmentManager()))
      }

      // The calendar is redrawn from the state on every render; its selection callback reports the
      // chosen items as SelectDayOfWeek.
      calendar.showCalendar(periodType, calendarItems, selectedWeekText) {
        viewModel.onAction(PeriodEvent.SelectDayOfWeek(it))
      }

      // Local copy of the state's flag, used for the three timetable views and the padding choice
      // below.
      val isTimeTableVisible = isTimeTableVisible
      timetableTitle.isVisible = isTimeTableVisible
      timetableDivider.isVisible = isTimeTableVisible
      timetable.isVisible = isTimeTableVisible

      // With the timetable shown the scroll container gets no bottom padding; without it, 24dp.
      if (isTimeTableVisible) {
        scrollContainer.updatePadding(bottom = 0)
        // The cast throws if the root provider does not implement OrderRootProvider; the formatter
        // needs its date and resource helpers.
        // left out (OrderRootProvider, rootProvider() and timeline.PickupStatusFormatter.format declared nowhere; the hand-written binding's timetable is a RecyclerView, no setOrders): val orderRootProvider = rootProvider() as OrderRootProvider
        // Only the first four delivery dates are shown; a shorter list is shown as it is.
        // left out: val deliveryDates = deliveryDates.take(4)
        // left out: val ordersInfo = PickupStatusFormatter.format(
        // left out: deliveryDates,
        // left out: orderRootProvider.dateFormatter,
        // left out: orderRootProvider.resourceProvider,
        // left out: orderRootProvider.dateProvider
        // left out: )
        // left out: timetable.setOrders(ordersInfo, onItemClick = null)
      } else {
        scrollContainer.updatePadding(bottom = dpToPx(24))
      }

      // Each button state sets the save button's look, its loading spinner and the visibility of
      // the old/new text group.
      when (buttonState) {
        is TextEditState.Disabled -> {
          saveButton.buttonState = ru.teldevex.petshop.core_ui.BaseButton.ButtonState.DISABLED
          groupTextAboveButton.isVisible = false
          saveButton.loading = false
        }

        is TextEditState.Default -> {
          saveButton.buttonState = ru.teldevex.petshop.core_ui.BaseButton.ButtonState.DEFAULT
          groupTextAboveButton.isVisible = false
          saveButton.loading = false
        }

        is TextEditState.Loading -> {
          // Loading turns on the spinner but keeps whatever buttonState the previous render set.
          saveButton.loading = true
          groupTextAboveButton.isVisible = false
        }

        is TextEditState.ActiveWithText -> {
          saveButton.buttonState = ru.teldevex.petshop.core_ui.BaseButton.ButtonState.DEFAULT
          groupTextAboveButton.isVisible = true
          saveButton.loading = false
          newTextAboveButton.text = (buttonState as TextEditState.ActiveWithText).newText
          oldTextAboveButton.text = (buttonState as TextEditState.ActiveWithText).oldText
          // OR keeps the view's existing paint flags and adds strike-through to the old text.
          oldTextAboveButton.paintFlags = oldTextAboveButton.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
      }
    }
  }

  companion object
}
