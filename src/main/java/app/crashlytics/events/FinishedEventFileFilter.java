/*
 * Accepts "event" files that do not end in "_", which leaves out the ones persistEvent writes for
 * high-priority events.
 */
package app.crashlytics.events;

import java.io.File;
import java.io.FilenameFilter;

public final class FinishedEventFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
