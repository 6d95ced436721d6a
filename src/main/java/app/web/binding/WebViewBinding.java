/*
 * Holds the icon, web view and title views of one layout as final fields, set once through the
 * constructor, for callers to use directly.
 */
package app.web.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import bindings.LayoutBinding;

public final class WebViewBinding implements LayoutBinding {
    public final ImageView icon;
    public final WebView webView;
    public final TextView title;

    public WebViewBinding(ImageView imageView, WebView webView, TextView textView) {
        this.icon = imageView;
        this.webView = webView;
        this.title = textView;
    }
}
