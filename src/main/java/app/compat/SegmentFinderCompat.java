/*
 * Casts any object to SegmentFinder; other types throw ClassCastException.
 */
package app.compat;

import android.text.SegmentFinder;

public final class SegmentFinderCompat {
    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }
}
