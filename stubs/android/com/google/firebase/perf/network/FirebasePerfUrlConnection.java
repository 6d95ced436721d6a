// Stand-in for firebase-perf (not served by any registry): FirebasePerfUrlConnection.instrument wraps a
// URLConnection to time it; here the connection is returned as it is (no performance traces).
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
