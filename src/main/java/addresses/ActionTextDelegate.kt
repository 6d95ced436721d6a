/*
 * Binds OrderDetailsItem.TechSupport rows in a RecyclerView adapter. onCreateViewHolder inflates
 * the card and throws unless all three child views are found. The ViewHolder records the icon's
 * inflated visibility and the action text's inflated text. onBindViewHolder chooses the label,
 * icon, action text and margins by the item type's ordinal, then attaches the action entries built
 * by ActionLambda kind 0. Because holders are recycled, branches 0 and 2 restore the saved icon
 * visibility, and branches 0 and 1 restore the saved action text.
 */
package addresses

import adapters.AdapterDelegate
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.getContext2
import app.ui.binding2.CardBindings
import app.ui.view.setBottomMarginDp
import app.ui.view.setMarginStartDp
import inflation.LayoutInflater2
import ru.teldevex.roboswag.views.text_view.MultipleActionTextView
import textsearch.findRange
import viewfinder.ViewFinder

class ActionTextDelegate(
    val contextProvider: () -> Unit,
) : AdapterDelegate<ActionTextDelegate.ViewHolder, OrderDetailsItem.TechSupport>() {
    /**
     * Both fields are read once at construction, right after inflation. They therefore hold the
     * layout's defaults before any bind changes them.
     */
    public inner class ViewHolder(
        val binding: CardBindings,
    ) : RecyclerView.ViewHolder(binding.root) {
        val iconVisibility = binding.icon.getVisibility()
        val initialActionText: CharSequence = binding.actionText.getText()
    }

    public override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: MutableList<Any>,
    ) {
        val viewHolder = holder as ViewHolder
        val techSupport = item as OrderDetailsItem.TechSupport
        val ordinal = techSupport.type.ordinal
        val binding = viewHolder.binding
        // Only ordinals 0, 1 and 2 are handled; any other ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal == 0) {
            binding.label.setText(2131821177)
            binding.icon.setVisibility(viewHolder.iconVisibility)
            binding.actionText.setText(viewHolder.initialActionText)
            val actionText = binding.actionText
            // Branch 0 sets a 30 dp bottom margin and branch 1 sets it to 0.
            setBottomMarginDp(
                actionText,
                30,
            )
        } else if (ordinal == 1) {
            val label = binding.label
            // The label is colored only over the range that findRange reports for the second
            // string inside the first. When it returns null, the plain text is set. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span stays
            // uncolored.
            val string = SpannableString(viewHolder.getContext2().getString(2131821157))
            val range = findRange(
                string,
                viewHolder.getContext2().getString(2131821426),
            )
            if (range != null) {
                val start = range.component1()
                string.setSpan(
                    ForegroundColorSpan(
                        viewHolder.getContext2().getColor(
                            2131034274,
                        ),
                    ),
                    start,
                    range.component2(),
                    33,
                )
            }
            label.setText(
                string,
            )
            // This start margin is set only in branch 1.
            setMarginStartDp(
                label,
                4,
            )
            val icon = binding.icon
            // Visibility 0 is View.VISIBLE; only this branch shows the icon, the others restore it
            // to its inflated visibility.
            icon.setVisibility(0)
            binding.actionText.setText(viewHolder.initialActionText)
            val actionText = binding.actionText
            setBottomMarginDp(
                actionText,
                0,
            )
        } else if (ordinal == 2) {
            binding.label.setText(2131820692)
            binding.icon.setVisibility(viewHolder.iconVisibility)
            binding.actionText.setText(2131820703)
        } else {
            throw NoWhenBranchMatchedException()
        }
        // The action entries are rebuilt on every bind for all three types. This delegate is
        // passed as the target of the first action.
        val actionText = binding.actionText
        actionText.configure(
            ActionLambda(
                viewHolder,
                0,
                this,
            ),
        )
    }

    public override fun onCreateViewHolder(
        parent: RecyclerView,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater2.inflate(
            parent,
            2131493189,
            parent,
            false,
        )
        // missingId tracks the next lookup, so the exception names the first child that was not
        // found. For example, if the icon is found but the action text is not, the message names
        // the second id.
        var missingId = 2131296384
        val icon = ViewFinder.findChildView(
            view,
            2131296384,
        ) as ImageView?
        if (icon != null) {
            missingId = 2131297367
            val actionText = ViewFinder.findChildView(
                view,
                2131297367,
            ) as MultipleActionTextView?
            if (actionText != null) {
                missingId = 2131297415
                val label = ViewFinder.findChildView(
                    view,
                    2131297415,
                ) as TextView?
                if (label != null) {
                    return ViewHolder(
                        CardBindings(
                            view as ConstraintLayout,
                            icon,
                            actionText,
                            label,
                        ),
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(missingId),
        )
    }

    /**
     * This delegate claims only TechSupport items.
     */
    public override fun isForItem(item: Any): Boolean {
        return item is OrderDetailsItem.TechSupport
    }
}
