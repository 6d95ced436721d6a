/*
 * Accepts any file named with an "event" prefix, whatever its suffix or directory.
 */
package app.crashlytics.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
