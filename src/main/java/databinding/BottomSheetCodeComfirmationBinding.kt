/*
 * Holds the code-confirmation sheet's views: bind looks up six children of the given view by id
 * and keeps that view as the root that getRoot returns.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.core_ui.input_views.CodeConfirmationInputView
import ru.teldevex.petshop.feature_profile.R

/** ViewBinding of bottom_sheet_code_comfirmation (declared nowhere; written by hand in the generated form, the views the sheet binds). */
class BottomSheetCodeComfirmationBinding(
    private val rootView: View, val resendCodeText: TextView, val codeConfirmationInput: CodeConfirmationInputView, val newCodeMessage: TextView,
    val repeatSendButton: TextView, val changeNumberButton: TextView, val helpButton: TextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * findViewById returns null for an id that is absent under view. Passing that null into a
         * non-null constructor parameter makes Kotlin throw, so bind fails if the layout lacks any
         * of these views.
         */
        fun bind(view: View) = BottomSheetCodeComfirmationBinding(view, view.findViewById(R.id.resendCodeText), view.findViewById(R.id.codeConfirmationInput),
            view.findViewById(R.id.newCodeMessage), view.findViewById(R.id.repeatSendButton), view.findViewById(R.id.changeNumberButton), view.findViewById(R.id.helpButton))
    }
}
