/*
 * Binds a WebView and two ImageViews; getRoot() returns the left image's parent at call time.
 */
package app.ui.binding2;

import android.view.View;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class WebBindings implements ViewBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final WebView webView;

    /**
     * The WebView is the first parameter even though it is the last field declared, so callers
     * must pass it before the two images.
     */
    public WebBindings(WebView webView,
                       ImageView leftImage,
                       ImageView rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return (View) leftImage.getParent();
    }
}
