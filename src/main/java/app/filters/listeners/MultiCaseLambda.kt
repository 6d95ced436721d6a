/*
 * Runs one of several unrelated actions, chosen by the kind fixed at construction, on a receiver
 * typed Any? that each case casts for itself. Kind 0 forwards typed range text, kind 1 tests an
 * observable number, kind 2 looks up and binds a fragment's content views, and any other kind
 * wraps an Int id as a cart action. A kind paired with the wrong receiver or argument fails its
 * cast.
 */
package app.filters.listeners

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import app.cart10.CartAction
import app.profile.mydata.MyDataFragment
import app.state.ObservableValue
import app.text.parseNumber
import app.ui.binding.CrossfadeStateBinding
import app.ui.binding.MyDataBinding
import app.ui.binding.SingleViewBinding
import app.view.binding2.ButtonCardBinding
import app.views.ViewFinder
import ru.teldevex.petshop.feature_barcode.presentation.bonuses_card.BonusesCardView
import ru.teldevex.petshop.feature_products_filters.views.RangeChoiceView
import ru.teldevex.petshop.feature_profile.presentation.data.view.personal_data.PersonalDataButton
import ru.teldevex.roboswag.views.CrossfadeView
import ru.teldevex.roboswag.views.SkeletonView

/**
 * kind and receiver must match: a RangeChoiceView for 0, an ObservableValue holding a Number for
 * 1, a MyDataFragment for 2, and a function taking the cart action for any other kind.
 */
class MultiCaseLambda(
    val kind: Int,
    val receiver: Any?,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = o as String
                val view = receiver as RangeChoiceView
                val filter = view.rangeFilter
                // With no rangeFilter on the view, the text is dropped and null is returned;
                // otherwise the parsed number goes to applyRangeInput with the filter, a null
                // argument and the constant 2, and that call's result is returned.
                if (filter != null) RangeChoiceView.applyRangeInput(view, filter, text.parseNumber(), null, 2) else null
            }
            // Any held Number becomes a Float before the comparison, so 1, 1L and 1.0 give false
            // while 0.5 or 2 give true; a null value makes the cast throw.
            1 -> ((receiver as ObservableValue<*>).value as Number).toFloat() != 1.0f
            2 -> {
                // Binds the fragment's content views; the first missing view is reported by its resource name.
                val contentView = (receiver as MyDataFragment).requireContentView()
                // missingId names the outermost view still absent. It stays at this first ID if
                // the data container is missing, and it becomes the second or third top-level ID
                // if the error widget or the skeleton container is missing.
                var missingId = 2131296948
                val dataView = ViewFinder.findChildViewById<View>(contentView, 2131296948)
                if (dataView != null) {
                    var dataMissingId = 2131296337
                    // The labeled run returns the binding, or null at the first absent child;
                    // dataMissingId is set just before each lookup, so on null it holds exactly
                    // that child's ID for the message.
                    val dataBinding = run data@{
                        val errorTitleView = ViewFinder.findChildViewById<TextView>(dataView, 2131296337) ?: return@data null
                        dataMissingId = 2131296342
                        val errorTextView = ViewFinder.findChildViewById<TextView>(dataView, 2131296342) ?: return@data null
                        dataMissingId = 2131296351
                        val errorGroup = ViewFinder.findChildViewById<Group>(dataView, 2131296351) ?: return@data null
                        dataMissingId = 2131296352
                        val errorPager = ViewFinder.findChildViewById<ViewPager2>(dataView, 2131296352) ?: return@data null
                        dataMissingId = 2131296353
                        // Some children are only checked for presence and are not passed to the
                        // binding, but their absence still aborts with the same error.
                        ViewFinder.findChildViewById<TextView>(dataView, 2131296353) ?: return@data null
                        dataMissingId = 2131296418
                        val bonusesCard = ViewFinder.findChildViewById<BonusesCardView>(dataView, 2131296418) ?: return@data null
                        dataMissingId = 2131296423
                        val pointsErrorView = ViewFinder.findChildViewById<View>(dataView, 2131296423) ?: return@data null
                        // The points error view is a container with one required child, and a
                        // missing child throws at once; the message takes its name from
                        // pointsErrorView's resources, not from dataMissingId.
                        if (ViewFinder.findChildViewById<TextView>(pointsErrorView, 2131296803) == null) {
                            throw NullPointerException(
                                "Missing required view with ID: " + pointsErrorView.resources.getResourceName(2131296803)
                            )
                        }
                        val pointsError = SingleViewBinding(pointsErrorView as ConstraintLayout)
                        dataMissingId = 2131296651
                        ViewFinder.findChildViewById<View>(dataView, 2131296651) ?: return@data null
                        dataMissingId = 2131296775
                        ViewFinder.findChildViewById<Guideline>(dataView, 2131296775) ?: return@data null
                        dataMissingId = 2131296779
                        ViewFinder.findChildViewById<Guideline>(dataView, 2131296779) ?: return@data null
                        dataMissingId = 2131296784
                        ViewFinder.findChildViewById<Guideline>(dataView, 2131296784) ?: return@data null
                        dataMissingId = 2131296787
                        ViewFinder.findChildViewById<Guideline>(dataView, 2131296787) ?: return@data null
                        dataMissingId = 2131297043
                        val personalDataButton = ViewFinder.findChildViewById<PersonalDataButton>(dataView, 2131297043) ?: return@data null
                        dataMissingId = 2131297142
                        val newsGroup = ViewFinder.findChildViewById<Group>(dataView, 2131297142) ?: return@data null
                        dataMissingId = 2131297143
                        val newsPager = ViewFinder.findChildViewById<ViewPager2>(dataView, 2131297143) ?: return@data null
                        dataMissingId = 2131297144
                        ViewFinder.findChildViewById<TextView>(dataView, 2131297144) ?: return@data null
                        dataView as ConstraintLayout
                        MyDataBinding(
                            errorTitleView, errorTextView, errorGroup, errorPager,
                            bonusesCard, pointsError, personalDataButton, newsGroup, newsPager
                        )
                    } ?: throw NullPointerException(
                        "Missing required view with ID: " + dataView.resources.getResourceName(dataMissingId)
                    )
                    val errorWidgetView = ViewFinder.findChildViewById<View>(contentView, 2131296949)
                    if (errorWidgetView != null) {
                        val errorWidget = ButtonCardBinding.bind(errorWidgetView)
                        val skeletonView = ViewFinder.findChildViewById<View>(contentView, 2131296950)
                        if (skeletonView != null) {
                            var skeletonMissingId = 2131296349
                            // None of the skeleton children is stored; the labeled run falls
                            // through to the throw below as soon as one is null, with
                            // skeletonMissingId naming it.
                            run skeleton@{
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131296349) ?: return@skeleton
                                skeletonMissingId = 2131296354
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131296354) ?: return@skeleton
                                skeletonMissingId = 2131296425
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131296425) ?: return@skeleton
                                skeletonMissingId = 2131296780
                                ViewFinder.findChildViewById<Guideline>(skeletonView, 2131296780) ?: return@skeleton
                                skeletonMissingId = 2131296781
                                ViewFinder.findChildViewById<Guideline>(skeletonView, 2131296781) ?: return@skeleton
                                skeletonMissingId = 2131296782
                                ViewFinder.findChildViewById<Guideline>(skeletonView, 2131296782) ?: return@skeleton
                                skeletonMissingId = 2131296783
                                ViewFinder.findChildViewById<Guideline>(skeletonView, 2131296783) ?: return@skeleton
                                skeletonMissingId = 2131297042
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131297042) ?: return@skeleton
                                skeletonMissingId = 2131297044
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131297044) ?: return@skeleton
                                skeletonMissingId = 2131297139
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131297139) ?: return@skeleton
                                skeletonMissingId = 2131297145
                                ViewFinder.findChildViewById<SkeletonView>(skeletonView, 2131297145) ?: return@skeleton
                                skeletonView as ConstraintLayout
                                // Success leaves invoke through this non-local return, so the
                                // throw after the run block executes only when a skeleton child
                                // was absent.
                                return CrossfadeStateBinding(contentView as CrossfadeView, dataBinding, errorWidget)
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonMissingId)
                            )
                        }
                        // Reached only when the skeleton container itself is absent, so the final
                        // message names it.
                        missingId = 2131296950
                    } else {
                        missingId = 2131296949
                    }
                }
                // Every path that reaches here failed a top-level lookup, so kind 2 either returns
                // a CrossfadeStateBinding or throws NullPointerException naming the view through
                // contentView's resources.
                throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
                )
            }
            else -> {
                // The argument must be a non-null Int; it is wrapped as CartAction.ProductIdAction
                // and handed to the receiver function, and Unit is returned whatever that function
                // gives back.
                val intValue = o as Int
                (receiver as (Any?) -> Any?).invoke(CartAction.ProductIdAction(intValue))
                Unit
            }
        }
    }
}
