// Stand-in for com.sun.easysnackbar (not served by any registry): only the members the app calls. In package
// `easysnackbar`: Robolectric leaves com.sun.* to the JVM's own loader, where a View is not the sandbox's View.
// The snack bar's content layout (a vertical LinearLayout); it does not animate its content in or out.
package easysnackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.snackbar.ContentViewCallback

class CustomContentLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
