package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import app.analytics.keys.ScreenName
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Base of the View-based bottom sheets: inflates [layoutRes], renders the view model's state,
 * and reads its navigation arguments from "INIT_ARGS".
 */
abstract class BaseBottomSheetFragment(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    abstract val viewModel: BaseScreenViewModel<*, *, *>

    /**
     * The inflated layout; null before onCreateView and after onDestroyView.
     */
    var contentView: View? = null

    /**
     * The last loading flag the view model reported; null until the first one.
     */
    @JvmField
    var savedVisibility: Boolean? = null

    /**
     * Throws IllegalStateException when the sheet was opened without "INIT_ARGS".
     */
    val navArgs: Parcelable
        get() = navArgs()

    fun <T : Parcelable> navArgs(): T {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        return requireArguments().getParcelable<Parcelable>("INIT_ARGS") as T?
            ?: error("Nav args mustn't be null")
    }

    val bottomSheetDialog: BottomSheetDialog
        get() = requireDialog() as BottomSheetDialog

    val sheetBehavior: BottomSheetBehavior<*>
        get() = bottomSheetDialog.behavior

    /**
     * Called in onAttach, before super.onAttach, so injected fields exist before any lifecycle code.
     */
    open fun inject() = Unit

    open fun render(viewState: ViewState) = renderState(viewState)

    /** The sheets written against the edit-sheet shape (app.profile.logout, app.profile.editname): render, the analytics name, the action sent on cancel, their component. */
    open fun renderState(viewState: ViewState) = Unit
    open val screenType: ScreenName? = null
    open fun getInitialAction(): ViewAction? = null
    inline fun <reified T> retainedDepsOf(): T = app.lifecycle.OwnerResolver.findComponent<T>()

    /** A click on the view hands [action] to the view model's onAction. */
    @Suppress("UNCHECKED_CAST")
    fun View.bindAction(action: ViewAction) = setOnClickListener { (viewModel as BaseScreenViewModel<*, ViewAction, *>).onAction(action) }

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetFragment))
            // The system back press goes to the sheet's onBackPressed.
            (this as androidx.activity.ComponentDialog).onBackPressedDispatcher.addCallback(this@BaseBottomSheetFragment) {
                this@BaseBottomSheetFragment.onBackPressed()
            }
        }

    /**
     * The system back press while the sheet shows; cancels a cancelable sheet, as the dialog does by default.
     */
    open fun onBackPressed() {
        if (isCancelable) requireDialog().cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false).also { contentView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mediator.observe(viewLifecycleOwner) { render(it) }
        viewModel.loading.observe(viewLifecycleOwner, ObserverSwitch(0, this))
        viewModel.closed.observe(viewLifecycleOwner) { if (it) close() }
    }

    /** A sheet cancelled (swiped away, back, outside tap) sends its initial action: the edit-name sheet's NoOp, "sent on cancel". */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        @Suppress("UNCHECKED_CAST")
        getInitialAction()?.let { (viewModel as BaseScreenViewModel<*, ViewAction, *>).onAction(it) }
    }

    override fun onDestroyView() {
        contentView = null
        super.onDestroyView()
    }

    fun close() {
        dismiss()
    }

    /**
     * A click on [view] dispatches [action] to the view model.
     */
    fun bindClick(view: View, action: ViewAction) {
        @Suppress("UNCHECKED_CAST")
        view.setOnClickListener { (viewModel as BaseScreenViewModel<*, ViewAction, *>).dispatch(action) }
    }

    /**
     * Added to the sheet's behaviour when the dialog shows: a sheet swiped away is dismissed, and a
     * sheet being dragged takes the focus off its inputs.
     */
    class BottomSheetStateListener(private val owner: BaseBottomSheetFragment) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> owner.dismiss()
                BottomSheetBehavior.STATE_DRAGGING -> owner.contentView?.clearFocus()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }
}
