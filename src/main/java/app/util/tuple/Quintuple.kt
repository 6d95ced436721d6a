/*
 * A plain class holding five typed values, so two instances compare by identity.
 */
package app.util.tuple

class Quintuple<out A, out B, out C, out D, out E>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D,
    @JvmField val fifth: E
)
