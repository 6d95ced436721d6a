/*
 * Implements a one-argument function whose behaviour is fixed at construction by kind and
 * receiver, so one class can act as several different callbacks. Each call casts p1 and receiver
 * to the types its branch needs. A question change is forwarded as a screen event, an order number
 * goes to the clipboard, a product view model is moved into its error state, and any other kind
 * builds an order-form binding. Caller and constructor must agree on kind, receiver and argument,
 * because a mismatch shows up only at a cast, as ClassCastException.
 */
package app.dispatch

import app.autoorder.state.QuestionState
import app.errors.ErrorReporter
import app.events.ScreenEvent
import app.factory.screens.OrderFragment
import app.productdetail.state.ProductScreenState
import app.utils.ClipboardUtils
import app.view.binding.FragmentOrderFormBinding
import app.view.binding2.ButtonCardBinding
import orderform2.OrderFormFragment
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.teldevex.roboswag.views.CrossfadeView
import ru.teldevex.roboswag.views.SkeletonView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

// Shared callback that runs one of several bound actions on [receiver], picked by [kind].
public class BoundLambda(
    kind: Int,
    receiver: Any?,
) : (Any?) -> Any? {

    /**
     * Selects the branch: 0, 1 and 2 each have their own, and any other value, such as 3 or -1,
     * runs the view-binding branch.
     */
    public val kind: Int = kind

    /**
     * Must match kind: a function taking Any? for 0, OrderFragment for 1, ProductViewModel for 2,
     * and OrderFormFragment otherwise.
     */
    public val receiver: Any? = receiver

    /**
     * Returns Unit for kinds 0 to 2 and the new binding otherwise; the binding branch throws
     * NullPointerException instead of returning when a required view is absent.
     */
    public override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // A null or non-QuestionState argument throws here, before the receiver function
                // is called.
                val question = p1 as QuestionState
                (receiver as (Any?) -> Any?).invoke(ScreenEvent.QuestionChanged(question))
                Unit
            }

            1 -> {
                val orderNumber = p1 as String
                val fragment = receiver as OrderFragment
                // Copies orderNumber with a label read from string resource 2131821203; the first
                // argument is the fragment's T() result, passed on unchanged.
                ClipboardUtils.copy(fragment.T(), orderNumber, fragment.V().getString(2131821203))
                Unit
            }

            2 -> {
                val cause = p1 as Throwable
                val viewModel = receiver as ProductViewModel
                // Requires the current state to be a ProductScreenState; any other state throws
                // here, before the state is updated or the error is reported.
                val state = viewModel.state as ProductScreenState
                // The error state keeps the previous content and arguments and adds the cause, and
                // it is set before reporting, so a failure in the reporter still leaves the error
                // state in place.
                viewModel.updateState(ProductScreenState.Error(state.content, state.arguments, cause))
                ErrorReporter.report(viewModel.dependencies.logger, cause)
                Unit
            }

            else -> {
                // The argument must be a View; any other value throws ClassCastException before
                // any view is checked.
                p1 as View
                val rootView = (receiver as OrderFormFragment).b0()
                // Each check first stores the id it is about to test, so on failure this holds the
                // id to name in the error; with the list found but the content missing, it ends as
                // 2131297000.
                var missingId = 2131296861
                val list = D2.b_2.m(rootView, 2131296861) as RecyclerView?
                if (list != null) {
                    missingId = 2131297000
                    val content = D2.b_2.m(rootView, 2131297000) as ConstraintLayout?
                    if (content != null) {
                        missingId = 2131297001
                        val buttonView = D2.b_2.m(rootView, 2131297001)
                        if (buttonView != null) {
                            val buttonCard = ButtonCardBinding.bind(buttonView)
                            val skeleton = D2.b_2.m(rootView, 2131297002)
                            if (skeleton != null) {
                                // Separate tracker for the checks inside skeleton, whose failure
                                // is reported through skeleton.resources rather than
                                // rootView.resources.
                                var missingSkeletonId = 2131296576
                                // Sixteen checks follow in fixed order, thirteen as SkeletonView
                                // and three as Guideline; each must be non-null, and a non-null
                                // view of another type throws ClassCastException at its cast
                                // instead of the missing-view error.
                                if ((D2.b_2.m(skeleton, 2131296576) as SkeletonView?) != null) {
                                    missingSkeletonId = 2131296593
                                    if ((D2.b_2.m(skeleton, 2131296593) as SkeletonView?) != null) {
                                        missingSkeletonId = 2131296606
                                        if ((D2.b_2.m(skeleton, 2131296606) as SkeletonView?) != null) {
                                            missingSkeletonId = 2131296607
                                            if ((D2.b_2.m(skeleton, 2131296607) as SkeletonView?) != null) {
                                                missingSkeletonId = 2131296609
                                                if ((D2.b_2.m(skeleton, 2131296609) as SkeletonView?) != null) {
                                                    missingSkeletonId = 2131296620
                                                    if ((D2.b_2.m(skeleton, 2131296620) as SkeletonView?) != null) {
                                                        missingSkeletonId = 2131296781
                                                        if ((D2.b_2.m(skeleton, 2131296781) as Guideline?) != null) {
                                                            missingSkeletonId = 2131296782
                                                            if ((D2.b_2.m(skeleton, 2131296782) as Guideline?) != null) {
                                                                missingSkeletonId = 2131296783
                                                                if ((D2.b_2.m(skeleton, 2131296783) as Guideline?) != null) {
                                                                    missingSkeletonId = 2131297057
                                                                    if ((D2.b_2.m(skeleton, 2131297057) as SkeletonView?) != null) {
                                                                        missingSkeletonId = 2131297104
                                                                        if ((D2.b_2.m(skeleton, 2131297104) as SkeletonView?) != null) {
                                                                            missingSkeletonId = 2131297135
                                                                            if ((D2.b_2.m(skeleton, 2131297135) as SkeletonView?) != null) {
                                                                                missingSkeletonId = 2131297137
                                                                                if ((D2.b_2.m(skeleton, 2131297137) as SkeletonView?) != null) {
                                                                                    missingSkeletonId = 2131297138
                                                                                    if ((D2.b_2.m(skeleton, 2131297138) as SkeletonView?) != null) {
                                                                                        missingSkeletonId = 2131297140
                                                                                        if ((D2.b_2.m(skeleton, 2131297140) as SkeletonView?) != null) {
                                                                                            missingSkeletonId = 2131297141
                                                                                            if ((D2.b_2.m(skeleton, 2131297141) as SkeletonView?) != null) {
                                                                                                // skeleton must be a ConstraintLayout and rootView a
                                                                                                // CrossfadeView, or these casts throw
                                                                                                // ClassCastException after every check has passed.
                                                                                                skeleton as ConstraintLayout
                                                                                                return FragmentOrderFormBinding(
                                                                                                    rootView as CrossfadeView,
                                                                                                    list,
                                                                                                    content,
                                                                                                    buttonCard,
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when one of the sixteen checks fails;
                                // getResourceName turns the stored id into its resource name for
                                // the message.
                                val resourceName = skeleton.resources.getResourceName(missingSkeletonId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                            // Reached only when skeleton is null, because the block above always
                            // returns or throws, so the shared error then names the skeleton's id.
                            missingId = 2131297002
                        }
                    }
                }
                // Shared failure for the list, content, button and skeleton checks, naming
                // whichever id was stored last.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
