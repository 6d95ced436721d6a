package Yl;

import android.util.Log;

/** RoboSwag's log group (LcGroup): writes a formatted message to logcat at the given priority. */
public class LcGroup {

    private final String tag;

    public LcGroup(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Throwable throwable, Object... args) {
        String message = String.format(format, args);
        Log.println(priority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }
}
