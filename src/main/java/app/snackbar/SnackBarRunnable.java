/*
 * Runs one of two tasks chosen by kind: showing a snackbar through the shared i_2 manager, or
 * saving an L_2 string collection into SharedPreferences.
 */
package app.snackbar;

import android.content.SharedPreferences;

import com.sun.easysnackbar.EasySnackBar;
import com.sun.easysnackbar.c_2;
import com.sun.easysnackbar.i_2;

import h6.L_2;

public final class SnackBarRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public SnackBarRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                showNextSnackBar();
                return;
            default:
                L_2 queue = (L_2) this.f$0;
                // Holding the collection's own lock keeps other code that synchronizes on it from
                // changing it mid-loop.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder builder = new StringBuilder();
                    for (String s : queue.d) {
                        builder.append(s);
                        // Each entry is followed by the separator, so entries "a" and "b" with
                        // separator "," are stored as "a,b,".
                        builder.append(queue.c);
                    }
                    // commit writes synchronously, and its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
        }
    }

    /**
     * Under the manager's lock, a snackbar that already matches the current record gets its e
     * value stored and its pending messages removed before f runs. Otherwise it becomes or updates
     * the next record. That record is promoted to current when there is no current one or
     * a(current, 4) returns false.
     */
    private final void showNextSnackBar() {
        EasySnackBar easySnackBar = (EasySnackBar) this.f$0;
        i_2 b = i_2.b();
        int i = easySnackBar.e;
        c_2.d dVar = easySnackBar.g;
        synchronized (b.a) {
            if (b.c(dVar)) {
                b.c.b = i;
                b.b.removeCallbacksAndMessages(b.c);
                b.f(b.c);
            } else {
                i_2.c_2 next = b.d;
                if (next == null || dVar == null || next.a.get() != dVar) {
                    b.d = new i_2.c_2(i, dVar);
                } else {
                    b.d.b = i;
                }
                i_2.c_2 current = b.c;
                if (current == null || !b.a(current, 4)) {
                    b.c = null;
                    i_2.c_2 pending = b.d;
                    if (pending != null) {
                        b.c = pending;
                        b.d = null;
                        i_2.b_2 callback = pending.a.get();
                        if (callback != null) {
                            // If the record's reference no longer yields a callback, the promoted
                            // record is dropped and no current one remains.
                            callback.a();
                        } else {
                            b.c = null;
                        }
                    }
                }
            }
        }
    }
}
