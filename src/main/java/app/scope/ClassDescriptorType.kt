/*
 * Wraps a class descriptor as a Delivery whose type is the descriptor's default type, read again
 * on each access.
 */
package app.scope

import app.descriptors.ClassDescriptor
import app.descriptors.ClassDescriptorImpl
import app.types.KotlinType

class ClassDescriptorType(classDescriptor: ClassDescriptorImpl)
    : Delivery, ClassDescriptorHolder
{
    override val classDescriptor : ClassDescriptor = classDescriptor

    override val type: KotlinType get() = classDescriptor.defaultType

    var descriptorOverride : ClassDescriptor? = null

    // Only another ClassDescriptorType with an equal descriptor matches; any other object gives
    // null, which never equals the non-null descriptor.
    override fun equals(other: Any?): Boolean {
        val otherDescriptor = (other as? ClassDescriptorType)?.classDescriptor
        return classDescriptor == otherDescriptor
    }

    // Hashes the descriptor alone, so wrappers that are equal share a hash.
    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + classDescriptor.defaultType + "}"
    }
}
