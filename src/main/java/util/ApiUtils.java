package util;

/** The decompiled components' null check of a dependency read from their dependencies interface. */
public final class ApiUtils {
    private ApiUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return reference;
    }
}
