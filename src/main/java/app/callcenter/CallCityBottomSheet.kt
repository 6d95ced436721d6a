/*
 * Shows a bottom sheet for calling a city office, built from CallCityArgs. onCreateView inflates
 * the binding and wires both text views to open the phone dialer with the city number. It also
 * wires the close button to dismiss. onDestroyView drops the binding, and any dismissal outside a
 * configuration change passes the same args on to CallCenterNavigator.
 */
package app.callcenter

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.callcenter2.CallCenterNavigator
import app.core.argsOf as argsBundle
import app.coreui.databinding.FragmentCallCityBinding
import app.mapping.setClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CallCityBottomSheet() : BottomSheetDialogFragment() {

    private val args: CallCityArgs by argsBundle<CallCityArgs>()

    /**
     * Set only between onCreateView and onDestroyView, and onCreateView returns its root.
     */
    private var _binding: FragmentCallCityBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentCallCityBinding.inflate(inflater, container, false).also {
            it.phoneNumberTextView.text = args.cityTitle
            it.phoneNumberTextView.setClickAction { phoneCall() }

            // This view shows the city title but hides when the phone number is null or blank, so
            // a number of "  " hides it.
            it.phoneNumberTextView.isVisible = !args.cityPhoneNumber.isNullOrBlank()

            it.callCityPhoneTextView.text = getString(R.string.call_center_bottom_sheet_call_to_city)
            it.callCityPhoneTextView.setClickAction { call() }

            it.closeButton.setClickAction { dismiss() }
        }

        return _binding?.root
    }

    override fun onDestroyView() {
        // Cleared so the sheet holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.Base_Theme_Dialog_Bottom
    }

    private fun phoneCall() = startActivity(
        Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", args.cityPhoneNumber, null)
        )
    )

    /**
     * Unlike phoneCall, this turns a null number into an empty string before building the tel URI.
     */
    private fun call() = startActivity(
        Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", args.cityPhoneNumber.orEmpty(), null)
        )
    )

    /**
     * Every dismissal, including the close button, opens the call center screen with the same args
     * before the base dismissal runs, except when the activity is changing configuration.
     */
    override fun onDismiss(dialog: DialogInterface){
        // Skipping during a configuration change keeps a rotation from opening the call center
        // screen while the sheet is recreated.
        if (!requireActivity().isChangingConfigurations) {
            CallCenterNavigator().show(requireActivity(), args)
        }
        super.onDismiss(dialog)
    }

    companion object
}
