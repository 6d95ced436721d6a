// Stand-in for com.sun.easysnackbar (not served by any registry): only the members the app calls. In package
// `easysnackbar`: Robolectric leaves com.sun.* to the JVM's own loader, where a View is not the sandbox's View.
// A snack bar whose content is the given layout, on material's BaseTransientBottomBar: shown in the parent for its
// duration, then removed.
package easysnackbar

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

class EasySnackBar(parent: ViewGroup, content: View, callback: com.google.android.material.snackbar.ContentViewCallback) :
    BaseTransientBottomBar<EasySnackBar>(parent, content, callback) {
    // Only the content (the app's status view) shows: material's dark snackbar background would fill the padding above it.
    init { view.background = null }
}
