/*
 * Declares an annotation with no members, kept at runtime for reflection.
 */
package actionhandler

@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedMarker13
