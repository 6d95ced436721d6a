package app.editdata

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsDispatcher
import app.analytics.keys.ScreenName
import app.analytics2.EventTypeFilter
import app.base.viewmodel.StringResources
import app.base.viewmodel.formatFullName
import app.base.viewmodel.StringResources.Companion.formatPhone
import app.core.LazyProperty
// left out (app.di3 out for good: another version's profile graph): import app.di3.CoreComponent
// left out (app.di3 out for good: another version's profile graph): import app.di3.ProfileComponentImpl
import app.lifecycle.OwnerResolver
import app.presentation.factory.EditCommunicationNavArgs
import profile.edit.EditCommunication
import ru.teldevex.petshop.network.models.type.CommunicationType
// left out (app.module.Component declared nowhere): import app.module.Component
// left out (the edit-email sheet; app.productui.ClickListener is a merged listener of other parts): import app.productui.ClickListener
import app.snackbar.SnackbarManager
import app.profile.personal.PersonalDataInfo as ErrorState
import app.ui.actions2.ActionClickListener
import app.ui.actions2.ClickListenerAction
import app.ui.binding.PersonalDataBinding as BottomSheetEditDataBinding
import ui.status.StatusState
import app.ui.util.buildErrorState
// left out (ThemeHelper declared nowhere): import app.ui.view.ThemeHelper
// ThemeHelper.getThemeColor(dialog) is what the snack bar takes as the dialog's bottom margin: dialogs.DialogUtils.getBottomMargin
import dialogs.DialogUtils
import app.view.binding2.TopCloseBottomSheetBinding
import app.viewmodel.StoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import crashreport.cache.TypeKeyed
import app.ui.binding.viewBinding
import app.lifecycle.OwnerResolver as ComponentLookup
import app.profile.mydata.MyDataDependencies
import ru.teldevex.petshop.feature_profile.R
import kotlin.reflect.KProperty

/**
 * Bottom sheet showing the user's personal data.
 */

internal class EditDataBottomSheet : BottomSheetDialogFragment(), TypeKeyed<Any> {
    /**
     * Bindings are created lazily from the fragment view, so they are only valid between
     * onViewCreated and view destruction.
     */
    private val binding by viewBinding(EditDataBinder.BINDER)
    private val topBinding by viewBinding(TopBarBinder.TOP_BINDER)

    /**
     * Resolved on first access from arguments, so args must not be read before arguments are set.
     */
    internal val args: EditDataInfo by LazyProperty(SavedArgsDelegate())

    var argsCallback: ((ErrorState) -> Unit)? = null
    lateinit var snackbarManager: SnackbarManager
    lateinit var dialogNavHandler: StoreOwner
    lateinit var analytics: AnalyticsDispatcher
    lateinit var currentScreenParameterProvider: EventTypeFilter

    /**
     * Injection runs before super.onAttach so lateinit fields are set before any restored child or
     * callback can use them.
     */
    override fun onAttach(context: Context) {
        (OwnerResolver.resolve(this) as MyDataDependencies).injectOrders(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // left out (ThemeHelper declared nowhere): ThemeHelper.applyTheme(this)
        return inflater.inflate(R.layout.edit_data_sheet, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume so analytics attributes later events to this screen after returning
        // from another one.
        currentScreenParameterProvider.filterType = ScreenName.DeleteUser
        val message = args.successMessage
        // The snackbar is anchored to the dialog window; without a decor view or message nothing
        // is shown.
        val decorView = requireDialog().window?.decorView
        if (message != null && decorView != null) {
            snackbarManager.showSnackBar(
                decorView,
                message,
                StatusState.SUCCESS,
                DialogUtils.getBottomMargin(requireDialog()) // ThemeHelper.getThemeColor(requireDialog())
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The callback gets the error state before fields are filled; it is skipped when nobody
        // set it.
        this.argsCallback?.invoke(buildErrorState(requireContext(), args.name, args.lastName))
        binding.nameEdit.setText(formatFullName(args.name, args.lastName))
        // Phone is formatted only when present; a null phone leaves the field empty.
        binding.emailEdit.setText(args.phone?.let { formatPhone(it) })
        binding.surnameEdit.setText(args.email)

        binding.nameEdit.setOnClickListener(EditDataClickListener(this))
        // left out (app.productui.ClickListener out for good: merged; its kind 2 is this tap, written here): binding.surnameEdit.setOnClickListener(ClickListener(this))
        binding.surnameEdit.setOnClickListener {
            dialogNavHandler.attach(EditCommunication(EditCommunicationNavArgs(CommunicationType.EMAIL, null)))
            dismiss()
        }
        binding.emailEdit.setOnClickListener(PhoneContactClickListener(this))
        binding.saveButton.setOnClickListener(LogoutClickListener(this))
        binding.titleView.setOnClickListener(ActionClickListener(this))
        topBinding.secondTextView.setOnClickListener(ClickListenerAction(1, this))
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object;

    /**
     * Builds this sheet's component from a fresh StringResources and Component plus the shared
     * CoreComponent; the cast throws if no CoreComponent is found.
     */
    override fun compute(): Any {
        return ComponentLookup.findComponent<MyDataDependencies>()
        // left out (app.di3 out for good: another version's profile graph): return ProfileComponentImpl(
        // left out:     StringResources(),
        // left out:     Component(),
        // left out:     OwnerResolver.findComponent(ComponentTypeFilter()) as CoreComponent
        // left out: )
    }

    private class EditDataBinder : (View) -> BottomSheetEditDataBinding {

        override fun invoke(view: View): BottomSheetEditDataBinding = BottomSheetEditDataBinding.bind(view)

        companion object {
            val BINDER = EditDataBinder()
        }
    }

    private class TopBarBinder : (View) -> TopCloseBottomSheetBinding {

        override fun invoke(view: View): TopCloseBottomSheetBinding = TopCloseBottomSheetBinding.bind(view)

        companion object {
            val TOP_BINDER = TopBarBinder()
        }
    }

    /**
     * Reads the SAVED_STATE argument; a value of another type throws ClassCastException with a
     * clear message.
     */
    private class SavedArgsDelegate : (Fragment, KProperty<*>) -> EditDataInfo {
        override fun invoke(thisRef: Fragment, property: KProperty<*>): EditDataInfo {
            val value = thisRef.arguments?.get("SAVED_STATE")
            if (value != null && value !is EditDataInfo) {
                throw ClassCastException("Property for SAVED_STATE has different class type")
            }
            // A missing argument also fails here, because null cannot be cast to the non-null
            // EditDataInfo.
            return value as EditDataInfo
        }
    }

}
