/*
 * Shows a loyalty card number as a barcode or QR code in a dialog, with the formatted bonus count.
 * On attach, the presenter is injected through a LoyaltyCardsComponent built from a ResultProvider
 * that LoyaltyCardMatcher locates. Both click handlers read the codeType field: close reports the
 * shown type, and the toggle button reports the opposite type to the presenter. showCodeType is
 * public and is the only writer of codeType. It renders the code, sets the visibility of views for
 * that type, and finally applies the matching DialogData to the title, padding and button.
 */
package loyalty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.callback2.LoyaltyCardsComponent
import app.callback2.ResultProvider
import app.core.argsOf
import app.format.DayOfWeekConverter
import app.mapping.setClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.layout.util.dpToPx
import app.ui.holder.DialogFragmentLoyaltyCardsBinding
import app.ui.view.setTopMarginDp
import app.barcode2.BarcodeRenderer as CodeRenderer
import app.barcode2.BarcodeRenderer.CodeType
import app.lifecycle.ComponentHolder
import di.scope.HasScopeComponent
import javax.inject.Inject
import presentation.LoyaltyCardsPresenter

class LoyaltyCardsDialogFragment :
    DialogFragment(),
    HasScopeComponent {

    /**
     * Type currently on screen. It starts as BARCODE and is not saved in savedInstanceState, so a
     * recreated dialog begins with a barcode again.
     */
    private var codeType: CodeType = CodeType.BARCODE

    private val args: LoyaltyCardsNavArgs by argsOf()
    private val binding by viewBinding(DialogFragmentLoyaltyCardsBinding::bind)

    @Inject
    lateinit var presenter: LoyaltyCardsPresenter

    override fun onAttach(context: Context) {
        (ComponentHolder.bindComponent(this) as LoyaltyCardsComponent).inject(this)
        super.onAttach(context)
    }

    override fun getTheme(): Int = R.style.CodeDialogStyle

    /**
     * The cast throws if the lookup returns null or an object that is not a ResultProvider.
     */
    override fun getComponent(): Any =
        LoyaltyCardsComponent(ComponentHolder.findComponent(LoyaltyCardMatcher()) as ResultProvider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View {
        return inflater.inflate(R.layout.dialog_fragment_loyalty_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the screen on at full brightness while the code is shown
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Window brightness runs from 0 to 1, so 1F is full brightness.
            attributes.screenBrightness = SCREEN_BRIGHTNESS
        }
        binding.closeIcon.setClickAction { presenter.profileCodeClosed(codeType) }
        binding.bonusesText.text = DayOfWeekConverter.formatBonuses(args.bonuses)
        // The button does not switch the code itself, it only passes the opposite type to the
        // presenter.
        binding.showButton.setClickAction { presenter.showCardClicked(getToggleCodeType()) }
        showCodeType(codeType)
    }

    /**
     * For example, while a barcode is shown this returns QR_CODE, and the other way round.
     */
    private fun getToggleCodeType(): CodeType {
        return when (codeType) {
            CodeType.BARCODE -> CodeType.QR_CODE
            CodeType.QR_CODE -> CodeType.BARCODE
        }
    }

    fun showCodeType(codeType: CodeType) {
        // Stored before rendering, so codeType holds the requested type even if rendering fails.
        this.codeType = codeType
        // Any exception in this block, from rendering or from resource lookups, only hides the
        // image and leaves the title and button as they were.
        runCatching {
            val config = when (codeType) {
                CodeType.BARCODE -> DialogData(
                    codeWidthDp = BARCODE_DIALOG_WIDTH_DP,
                    codeHeightDp = BARCODE_DIALOG_HEIGHT_DP,
                    buttonIcon = R.drawable.ic_qrcode_button,
                    buttonText = R.string.qrcode_button_title,
                    bringText = R.string.bringbarcode_title
                )
                CodeType.QR_CODE -> DialogData(
                    codeWidthDp = QR_CODE_DIALOG_WIDTH_DP,
                    codeHeightDp = QR_CODE_DIALOG_HEIGHT_DP,
                    buttonIcon = R.drawable.ic_barcode_button,
                    buttonText = R.string.barcode_button_title,
                    bringText = R.string.bringqrcode_title
                )
            }

            // Sizes are given in dp and converted to pixels: 208x142 dp for a barcode and 219x219
            // dp for a QR code.
            val bitmap = CodeRenderer
                .render(
                    text = args.cardNumber,
                    codeType = codeType,
                    background = BACKGROUND_COLOR_BLACK,
                    foreground = requireContext().getColor(R.color.code_view_foreground_color),
                    scaledWidth = config.codeWidthDp.dpToPx(),
                    scaledHeight = config.codeHeightDp.dpToPx(),
                )

            val imageView = binding.codeImage.apply {
                this.setImageBitmap(bitmap)
                isVisible = true
            }
            // A barcode gets a 77 dp top margin and a QR code gets 2 dp.
            if (codeType == CodeType.BARCODE) {
                imageView.setTopMarginDp(77)
            } else {
                imageView.setTopMarginDp(2)
            }

            // The pet shop icon appears only with a QR code, and the barcode icon group only with
            // a barcode.
            binding.codePetshopIcon.isVisible = codeType != CodeType.BARCODE

            binding.barcodeIconsGroup.isVisible = codeType == CodeType.BARCODE

            // Runs last, so the title and button change only after a successful render.
            applyDialogData(config)
        }.onFailure {
            binding.codeImage.isGone = true
        }
    }

    fun applyDialogData(dialogData: DialogData) = with(binding) {
        titleText.text = getText(dialogData.bringText)
        with(linearLayout) {
            // bonusesTopPadding is passed straight to the top padding; neither config in
            // showCodeType sets it, so it stays 0.
            setPadding(paddingLeft, dialogData.bonusesTopPadding, paddingRight, paddingBottom)
        }
        val imageDrawable = ContextCompat.getDrawable(requireContext(), dialogData.buttonIcon)

        // The icon and text name the other type. A barcode shows the QR code icon and title, which
        // is what a click requests.
        showButton.icon = imageDrawable
        showButton.text = getString(dialogData.buttonText)
    }

    /**
     * Per-type layout settings: sizes are in dp and must be at least 1, and the other fields are
     * resource ids.
     */
    data class DialogData(
        @SuppressLint("SupportAnnotationUsage") @IntRange(from = 1) val codeWidthDp: Int,
        @SuppressLint("SupportAnnotationUsage") @IntRange(from = 1) val codeHeightDp: Int,
        @SuppressLint("SupportAnnotationUsage") @DimenRes val bonusesTopPadding: Int = 0,
        @SuppressLint("SupportAnnotationUsage") @DrawableRes val buttonIcon: Int,
        @SuppressLint("SupportAnnotationUsage") @StringRes val buttonText: Int,
        @SuppressLint("SupportAnnotationUsage") @StringRes val bringText: Int
    )

    companion object {
        private const val SCREEN_BRIGHTNESS = 1F
        private const val BACKGROUND_COLOR_BLACK = Color.BLACK

        private const val BARCODE_DIALOG_WIDTH_DP = 208
        private const val BARCODE_DIALOG_HEIGHT_DP = 142

        private const val QR_CODE_DIALOG_WIDTH_DP = 219
        private const val QR_CODE_DIALOG_HEIGHT_DP = 219
    }

}
