/*
 * Sealed pair of singleton outcomes for saving changes, both data objects.
 */
package app.errors

sealed class SaveChangesException : Throwable() {

    data object NotSaveChanges : SaveChangesException()

    data object SaveChangesError : SaveChangesException()

}
