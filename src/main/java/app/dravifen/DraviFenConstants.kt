/*
 * Declares an empty class with no members or companion object.
 */
package app.dravifen

class DraviFenConstants
