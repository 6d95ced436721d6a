package app.location.google;

/** The hand-built components' null checks (app.debug.di.DebugPanelComponent): a missing binding fails at once. */
public final class ApiUtils {
    public static void requireNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
