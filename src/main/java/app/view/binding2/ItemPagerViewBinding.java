/*
 * Binds the nine children of the hint card layout. inflate merges item_pager_view into a required
 * parent and binds against that parent, while bind alone works on any view that already holds the
 * children. The lookups run in a fixed order as nested ifs, and each level is entered only when
 * the previous view was found. The first null drops out of the nesting to a shared throw that
 * names the missing id. The ids come from app.R.
 */
package app.view.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding of item_pager_view (a merge layout: TooltipHost's hint card, ItemPagerView), written by hand in the
 * generated form. The decompiled ItemPagerView named OrderCardBinding, which is another layout's.
 */
public final class ItemPagerViewBinding implements ViewBinding {
    /**
     * This is the merge parent, not a view from the layout itself, and getRoot returns it.
     */
    private final ViewGroup rootView;
    public final TextView actionNext;
    public final TextView actionPrev;
    public final TextView actionText;
    public final LinearLayout cardViewRoot;
    public final ImageView closeButton;
    public final TextView fourthTextView;
    public final TextView hintText;
    public final TextView itemCount;
    public final LinearLayout linearLayout;

    private ItemPagerViewBinding(ViewGroup rootView, TextView actionNext, TextView actionPrev, TextView actionText,
            LinearLayout cardViewRoot, ImageView closeButton, TextView fourthTextView, TextView hintText, TextView itemCount,
            LinearLayout linearLayout) {
        this.rootView = rootView;
        this.actionNext = actionNext;
        this.actionPrev = actionPrev;
        this.actionText = actionText;
        this.cardViewRoot = cardViewRoot;
        this.closeButton = closeButton;
        this.fourthTextView = fourthTextView;
        this.hintText = hintText;
        this.itemCount = itemCount;
        this.linearLayout = linearLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is required because a merge layout has no root of its own to return. Inflating with
     * a parent attaches the children directly to it, so the inflater's return value is not needed.
     */
    public static ItemPagerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message parent. Otherwise the inflater would raise an
        // InflateException, because it rejects a merge layout without a root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the merged views become parent's
        // children and bind below finds them there.
        inflater.inflate(app.R.layout.item_pager_view, parent);
        return bind(parent);
    }

    public static ItemPagerViewBinding bind(View rootView) {
        // id starts as the first lookup's id and is replaced just before each later lookup, so
        // when the nesting falls through it holds the id that came back null. With actionNext and
        // actionPrev present but actionText absent, id is actionText's at the throw.
        int id = app.R.id.actionNext;
        TextView actionNext = ViewBindings.findChildViewById(rootView, id);
        if (actionNext != null) {
            id = app.R.id.actionPrev;
            TextView actionPrev = ViewBindings.findChildViewById(rootView, id);
            if (actionPrev != null) {
                id = app.R.id.actionText;
                TextView actionText = ViewBindings.findChildViewById(rootView, id);
                if (actionText != null) {
                    id = app.R.id.cardViewRoot;
                    LinearLayout cardViewRoot = ViewBindings.findChildViewById(rootView, id);
                    if (cardViewRoot != null) {
                        id = app.R.id.closeButton;
                        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = app.R.id.fourthTextView;
                            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
                            if (fourthTextView != null) {
                                id = app.R.id.hintText;
                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                if (hintText != null) {
                                    id = app.R.id.itemCount;
                                    TextView itemCount = ViewBindings.findChildViewById(rootView, id);
                                    if (itemCount != null) {
                                        id = app.R.id.linearLayout;
                                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            // Reached only when all nine lookups succeed. A root
                                            // that is not a ViewGroup has no children to find, so
                                            // the first lookup fails before this cast is ever
                                            // reached.
                                            return new ItemPagerViewBinding((ViewGroup) rootView, actionNext, actionPrev,
                                                    actionText, cardViewRoot, closeButton, fourthTextView, hintText,
                                                    itemCount, linearLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup; getResourceName turns the int id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
