package app.perf.prefs;

import android.content.Context;

/**
 * Loads the performance SharedPreferences into the cache, run on the cache's executor.
 */
public final class PrefsInitTask implements Runnable {

    public final PerfPrefsCache cache;
    public final Context context;

    public PrefsInitTask(PerfPrefsCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public final void run() {
        // Rechecks on the executor thread because initPrefs can queue several tasks before the
        // first one runs; only the first task to run loads the preferences.
        if (cache.prefs == null && context != null) {
            cache.prefs =
                    context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }
}
