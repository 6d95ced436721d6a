/*
 * Holds one volatile boolean flag, so its writes are visible across threads.
 */
package app.ui.state2;

public final class FlagHolder {
    public volatile boolean enabled;
}
