/*
 * Empty class; case 0 of TaggedFunction casts its receiver to it.
 */
package core.functions

class SharedDefaults
