/*
 * Shows the bonus write-off bottom sheet. Counter changes and the write-off tap go to
 * JalleTroViewModel as actions, and each state it emits redraws the sheet: Ready fills the
 * description, counter and price; Updated refreshes the price and resets the button; Error shows a
 * banner and sets the counter to the cap; Loading toggles the button spinner. The screen's Dagger
 * component is built in compute and read back in inject.
 */
package jalletro

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.analytics.keys.ScreenName
import app.base.viewmodel.StringResources
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.OwnerResolver
import app.mapping.setClickAction
import app.ui.view.postRun
import app.ui.view.tintBackground
import components.BonusesComponent
import components.ParentComponent
import components.JalleTroComponent
import crashreport.cache.TypeKeyed
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.layout.util.dpToPx
import java.util.regex.Pattern
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import priceformat.toRawString
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.feature_use_bonuses.R
import ru.teldevex.petshop.feature_use_bonuses.databinding.BottomSheetJalleTroBinding
import spans.findFirst

class JalleTroFragment :
    BaseBottomSheetFragment(R.layout.bottom_sheet_use_bonuses),
    TypeKeyed<Any> {

    /**
     * Scoped to this fragment's viewModelStore; the BonusesComponent must be resolvable when the
     * view model is first read, because it creates the view model from navArgs.
     */
    override val viewModel: JalleTroViewModel by ViewModelLazy(
        JalleTroViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory {
                (OwnerResolver.findComponent { component -> component is BonusesComponent } as BonusesComponent)
                    .jalleTroViewModelFactory()
                    .create(navArgs())
            }
        },
    )

    private val binding: BottomSheetJalleTroBinding by viewBinding(BottomSheetJalleTroBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.layout) {
            background = tintBackground(R.drawable.bg_rounded_white_16, resources.getColor(R.color.white))
        }
        // Every counter change is validated by the view model, which answers with Updated or an
        // Error state.
        binding.countInput.setOnCountChangedAction { amount ->
            viewModel.onAction(JalleTroAction.BonusesInput(amount))
        }
        // Sends whatever the counter holds at tap time.
        binding.writeOffButton.setClickAction {
            viewModel.onAction(JalleTroAction.WriteOff(binding.countInput.inputCount))
        }
        topBinding.cancelText.setClickAction {
            dismiss()
        }
    }

    override fun render(viewState: ViewState) {
        viewState as JalleTroViewState
        when (viewState) {
            is JalleTroViewState.Ready -> {
                val maxBonus = viewState.maxBonuses.toRawString()
                // If the icon drawable can't be loaded, the description text is left unchanged.
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_bonus_3)?.let { drawable ->
                    drawable.setBounds(0, 0, dpToPx(14), dpToPx(15))

                    val infoText = getString(R.string.dialog_use_bonuses_description)
                    val maxBonusesDescription = requireContext().getString(R.string.dialog_use_bonuses_description_2, maxBonus)

                    val spannable = SpannableStringBuilder(maxBonusesDescription).apply {
                        // Puts the icon over the first literal [] placeholder, then gives the
                        // first occurrence of the cap's text, the amount inserted into the
                        // description, the caption style.
                        findFirst(Pattern.quote("[]"))?.let { (start, end) ->
                            setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        findFirst(maxBonus)?.let { (start, end) ->
                            setSpan(
                                TextAppearanceSpan(requireContext(), R.style.CaptionRegularStyleBlack),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }

                    // The intro text and the styled cap description are joined with one space.
                    binding.infoText.text = TextUtils.concat(infoText, SpannableString(" "), spannable)
                }

                // Starts the counter at the already used bonuses and shows the pre-bonus total
                // minus them: totalPrice 900 and usedBonuses 100 give a total of 1000 and a new
                // price of 900.
                binding.countInput.setCount(viewState.usedBonuses)
                val total = viewModel.totalWithBonuses()
                binding.newPrice.setPrice((total - viewState.usedBonuses).toRawString(), false, total.toRawString())
            }
            is JalleTroViewState.Updated -> {
                // A validated amount resets the button and shows the remaining price beside the
                // pre-bonus total.
                binding.writeOffButton.buttonState = BaseButton.ButtonState.DEFAULT
                binding.newPrice.setPrice(viewState.remainingPrice.toRawString(), false, viewModel.totalWithBonuses().toRawString())
            }
            is JalleTroViewState.Error -> {
                val message = when (viewState.reason) {
                    JalleTroViewState.Error.Reason.NO_AVAILABLE -> R.string.use_bonuses_no_available_bonuses_error_title
                    JalleTroViewState.Error.Reason.REACH_LIMIT -> R.string.use_bonuses_reach_limit_error_title
                }
                // After the banner, the cap is sent back as input; maxBonuses never exceeds
                // availableBonuses or itself, so this yields Updated rather than another Error.
                viewModel.onAction(JalleTroAction.ShowErrorBanner(requireContext().getString(message)))
                viewModel.onAction(JalleTroAction.BonusesInput(viewState.maxBonuses))
                binding.countInput.postRun { setCount(viewState.maxBonuses) }
            }
            is JalleTroViewState.Loading -> {
                // The view model sets this to false after a failed write-off.
                binding.writeOffButton.loading = viewState.loading
            }
            // Initial state only; the view model's init replaces it with Ready.
            JalleTroViewState.Idle -> {
            }
        }
    }

    /**
     * Builds this screen's Dagger component on the ParentComponent that OwnerResolver finds;
     * inject reads it back through OwnerResolver.injectorOf.
     */
    override fun compute(): Any {
        val parent = OwnerResolver.findComponent { component -> component is ParentComponent } as ParentComponent
        return JalleTroComponent(StringResources(), parent)
    }

    override fun inject() {
        (OwnerResolver.injectorOf(this) as JalleTroComponent).inject(this)
    }

    override val screenType: ScreenName? = null
}
