/*
 * Keeps one process-wide cache that loads a SharedPreferences file on a background thread and
 * offers typed writes into it. getInstance creates the cache with a single-thread executor,
 * initPrefs queues a PrefsInitTask, and that task fills prefs from the executor thread. Each put
 * method first requests a load using the app context from PlatformApp and writes only once prefs
 * is set.
 */
package app.perf.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import platform.PlatformApp;

/**
 * Holds the performance SharedPreferences, loaded lazily in the background, and writes values
 * to it. Writes made before the preferences are loaded are dropped.
 */
public final class PerfPrefsCache {
    public static final logging.PerfLogger logger = logging.PerfLogger.getInstance();

    public static PerfPrefsCache instance;

    /**
     * Declared volatile so that a value set by PrefsInitTask on the executor thread is seen by
     * writers on other threads.
     */
    public volatile SharedPreferences prefs;

    public final ExecutorService executor;

    public PerfPrefsCache(ExecutorService executor) {
        this.executor = executor;
    }

    public static Context getApplicationContext() {
        // The first getInstance call is only a probe: an IllegalStateException yields null, and
        // initPrefs then does nothing.
        try {
            PlatformApp.getInstance();
        } catch (IllegalStateException e) {
            // The app is not initialized yet.
            return null;
        }
        PlatformApp app = PlatformApp.getInstance();
        app.checkState();
        return app.applicationContext;
    }

    @SuppressLint("ThreadPoolCreation")
    public static synchronized PerfPrefsCache getInstance() {
        if (instance == null) {
            instance = new PerfPrefsCache(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void initPrefs(Context context) {
        // Repeated calls before loading finishes can queue several tasks; PrefsInitTask checks
        // prefs again, so any task that runs after prefs is set does nothing.
        if (prefs == null && context != null) {
            executor.execute(new PrefsInitTask(this, context));
        }
    }

    /**
     * The argument order here is value then key, unlike the other put methods.
     */
    public final void putLong2(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Stored as raw IEEE bits, so 1.0 becomes 0x3FF0000000000000; a reader must apply
        // Double.longBitsToDouble.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
            return;
        }
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
