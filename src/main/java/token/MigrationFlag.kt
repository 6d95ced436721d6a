/*
 * Holds a mutable switch that stays enabled until a caller clears it.
 */
package token

class MigrationFlag {
    var enabled = true
}
