/*
 * Marks a Delivery that exposes a class descriptor.
 */
package app.scope

import app.descriptors.ClassDescriptor

interface ClassDescriptorHolder : Delivery {
    val classDescriptor : ClassDescriptor
}
