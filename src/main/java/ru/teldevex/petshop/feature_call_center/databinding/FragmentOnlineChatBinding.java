/*
 * Binds the online-chat screen's layout: a LinearLayout root holding back and popup image buttons
 * and a WebView. Callers either inflate the layout here or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each child by id and throws if one is absent, so a
 * returned binding holds all three views.
 */
package ru.teldevex.petshop.feature_call_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.feature_call_center.R;

/** ViewBinding of fragment_online_chat, written by hand in the generated form. */
public final class FragmentOnlineChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView popupButton;
    public final WebView webView;

    private FragmentOnlineChatBinding(LinearLayout rootView, ImageView backButton, ImageView popupButton, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.popupButton = popupButton;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnlineChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached (false) and then added by hand, so bind receives the
     * layout's own root rather than the parent. Passing attachToParent true needs a non-null
     * parent.
     */
    public static FragmentOnlineChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_online_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnlineChatBinding bind(View rootView) {
        int id = R.id.backButton;
        // Each failed lookup breaks out of this labeled block with id still set to that view's id.
        // For example, if backButton and popupButton are found but webView is not, the message
        // names R.id.webView.
        missingId:
        {
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.popupButton;
            ImageView popupButton = ViewBindings.findChildViewById(rootView, id);
            if (popupButton == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            return new FragmentOnlineChatBinding((LinearLayout) rootView, backButton, popupButton, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
