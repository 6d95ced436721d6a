package app.countsource

import q9.h_2

/**
 * Read-only source with covariant T, so a source of a subtype can stand in for the supertype.
 */
public interface CountSource<out T> {
    public val count: Int
    public val flow: h_2<T>
}
