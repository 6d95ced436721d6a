package app.util;

/**
 * The decompiled components' null check of a dependency read from their parent (dagger's
 * Preconditions.checkNotNullFromComponent). Written from its callers (app.catalog.di.CatalogCategoriesComponent).
 */
public final class ApiUtils {
    private ApiUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
