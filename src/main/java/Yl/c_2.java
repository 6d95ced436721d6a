package Yl;

import android.util.Log;

/** RoboSwag's log group (LcGroup): writes a formatted message to logcat at the given priority. */
public class c_2 {

    private final String tag;

    public c_2(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Throwable throwable, Object... args) {
        String message = String.format(format, args);
        Log.println(priority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }
}
