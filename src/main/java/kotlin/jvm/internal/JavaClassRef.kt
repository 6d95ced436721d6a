/*
 * Class reference wrapping a Java Class. Equality and hashing use only jClass, so two refs to one
 * class are equal whatever simpleName was passed.
 */
package kotlin.jvm.internal

internal class JavaClassRef(override val jClass: Class<*>, simpleName: String?) : ClassContainer {

    override fun equals(other: Any?): Boolean {
        return other is JavaClassRef && jClass == other.jClass
    }

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
