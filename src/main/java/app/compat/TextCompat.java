/*
 * Thin wrappers over newer text APIs. One builds a grapheme-cluster SegmentFinder for a text and
 * paint; the other adds a visible line's bounds to a CursorAnchorInfo builder.
 */
package app.compat;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public final class TextCompat {
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence sequence, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(sequence, paint);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
