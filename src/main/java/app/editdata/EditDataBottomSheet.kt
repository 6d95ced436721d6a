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
import app.base.viewmodel.formatPhone
import app.core.LazyProperty
import app.di3.CoreComponent
import app.di3.ProfileComponentImpl
import app.lifecycle.OwnerResolver
import app.module.Component
import app.productui.ClickListener
import app.snackbar.SnackbarManager
import app.state.ErrorState
import app.ui.actions2.ActionClickListener
import app.ui.actions2.ClickListenerAction
import app.ui.binding.BottomSheetEditDataBinding
import ui.status.StatusState
import app.ui.util.buildErrorState
import app.ui.view.ThemeHelper
import app.view.binding2.TopCloseBottomSheetBinding
import app.viewmodel.StoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import crashreport.cache.TypeKeyed
import E.W_2
import kotlin.reflect.KProperty

/**
 * Bottom sheet showing the user's personal data.
 */

internal class EditDataBottomSheet : BottomSheetDialogFragment(), TypeKeyed {
    /**
     * Bindings are created lazily from the fragment view, so they are only valid between
     * onViewCreated and view destruction.
     */
    private val binding by W_2.p(this, EditDataBinder.BINDER)
    private val topBinding by W_2.p(this, TopBarBinder.TOP_BINDER)

    /**
     * Resolved on first access from arguments, so args must not be read before arguments are set.
     */
    private val args: EditDataInfo by LazyProperty(SavedArgsDelegate())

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
        OwnerResolver.resolve(this).injectOrders(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ThemeHelper.applyTheme(this)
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
                ThemeHelper.getThemeColor(requireDialog())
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
        binding.surnameEdit.setOnClickListener(ClickListener(this))
        binding.emailEdit.setOnClickListener(PhoneContactClickListener(this))
        binding.saveButton.setOnClickListener(LogoutClickListener(this))
        binding.titleView.setOnClickListener(ActionClickListener(this))
        topBinding.secondTextView.setOnClickListener(ClickListenerAction(this))
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object

    /**
     * Builds this sheet's component from a fresh StringResources and Component plus the shared
     * CoreComponent; the cast throws if no CoreComponent is found.
     */
    override fun compute(): Any {
        return ProfileComponentImpl(
            StringResources(),
            Component(),
            OwnerResolver.findComponent(ComponentTypeFilter()) as CoreComponent
        )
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
