/*
 * Holds scrimElevation, read once from X.c_2.a when the object initializes.
 */
package compose.material3.sheet

object SheetDefaults {

    val scrimElevation: Float = X.c_2.a

}
