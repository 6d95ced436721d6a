/*
 * Orders files by the first 15 characters of their names, which is "event" plus persistEvent's
 * ten-digit counter, so a trailing "_" is ignored; names shorter than 15 characters throw.
 */
package app.crashlytics.events;

import java.io.File;
import java.util.Comparator;

public final class EventFileNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        int prefixLength = SessionEventStore.TIMESTAMP_PREFIX_LENGTH;
        return ((File) first).getName().substring(0, prefixLength).compareTo(((File) second).getName().substring(0, prefixLength));
    }
}
