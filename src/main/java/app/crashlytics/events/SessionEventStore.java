/*
 * Stores events as UTF-8 JSON files in per-session directories and lists the stored files.
 * persistEvent names each file from a per-instance counter, writes it, and then prunes the
 * session's oldest finished events down to a limit read through serializer. The listing methods
 * read the directories held by the g_2 store.
 */
package app.crashlytics.events;

import H5.l_2;

import K5.F_2;

import N5.a_2;
import N5.g_2;

import P5.i_2;

import Y.p_2;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {
    public static final Charset UTF8_CHARSET;
    public static final L5.b_2 JSON_TRANSFORM;
    public static final EventFileFilter EventFileFilter_INSTANCE;
    public final g_2 fileStore;
    public final l_2 logger;
    public final i_2 serializer;
    /**
     * Starts at 0 for each instance; getAndIncrement gives concurrent persistEvent calls distinct
     * numbers.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final int TIMESTAMP_PREFIX_LENGTH = 15;
    public static final a_2 SessionFileComparator;

    public SessionEventStore(g_2 fileStore, P5.g_2 sessionStore, l_2 sessionLogger) {
        this.fileStore = fileStore;
        this.serializer = sessionStore;
        this.logger = sessionLogger;
    }

    public static void deleteFiles(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Reads in 8192-byte chunks until read reports no bytes, then decodes everything as UTF-8; the
     * stream is closed even if a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8_CHARSET);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * FileOutputStream truncates an existing file, so this replaces its whole content.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            outputStreamWriter.write(content);
        }
    }

    /**
     * Files from the f and g directories are sorted together, then the e directory's files are
     * sorted on their own and appended, so every e file comes after all the others.
     */
    public final ArrayList listSortedEventFiles() {
        ArrayList files = new ArrayList();
        files.addAll(g_2.e(this.fileStore.f.listFiles()));
        files.addAll(g_2.e(this.fileStore.g.listFiles()));
        Collections.sort(files, SessionFileComparator);
        List<File> sessionFiles = g_2.e(this.fileStore.e.listFiles());
        Collections.sort(sessionFiles, SessionFileComparator);
        files.addAll(sessionFiles);
        return files;
    }

    /**
     * The TreeSet drops duplicate names, and the descending view orders them from greatest to
     * least in string order.
     */
    public final NavigableSet listSessionIdsDescending() {
        return new TreeSet(g_2.e(this.fileStore.d.list())).descendingSet();
    }

    public final void persistEvent(F_2.e_2.d_2 event, String sessionId, boolean isHighPriority) {
        FilenameFilter filenameFilter;
        List<File> eventFiles;
        int maxEvents = ((P5.g_2) this.serializer).b().a.a;
        String eventJson = L5.b_2.a.b(event);
        int andIncrement = this.eventCounter.getAndIncrement();
        // A counter value of 42 formats as 0000000042; the fixed width keeps string order equal to
        // numeric order.
        String sequence = String.format(Locale.US, "%010d", Integer.valueOf(andIncrement));
        String suffix = isHighPriority ? "_" : "";
        String fileName = p_2.a("event", sequence, suffix);
        try {
            File eventFile = this.fileStore.b(sessionId, fileName);
            writeFile(eventFile, eventJson);
        } catch (IOException exception) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, exception);
        }
        g_2 fileStore = this.fileStore;
        filenameFilter = new FinishedEventFileFilter();
        File file = new File(fileStore.d, sessionId);
        file.mkdirs();
        // Names ending in "_" are filtered out here, so high-priority events neither count toward
        // maxEvents nor get deleted.
        eventFiles = g_2.e(file.listFiles(filenameFilter));
        Collections.sort(eventFiles, new EventFileNameComparator());
        int size = eventFiles.size();
        // Deletion starts from the lowest counter: with maxEvents 3 and five finished files, the
        // two oldest are removed and the loop returns at the third.
        for (File oldFile : eventFiles) {
            if (size <= maxEvents) {
                return;
            }
            g_2.d(oldFile);
            size--;
        }
    }

    static {
        Charset charset = Charset.forName("UTF-8");
        UTF8_CHARSET = charset;
        JSON_TRANSFORM = new L5.b_2();
        SessionFileComparator = new a_2();
        EventFileFilter_INSTANCE = new EventFileFilter();
    }
}
