/*
 * Sets an EditorInfo's hintLocales to null, dropping any locale hints.
 */
package app.compat;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
    public static void clearHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
