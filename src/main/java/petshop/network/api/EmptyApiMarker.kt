/*
 * Declares an empty interface that defines no endpoints or members.
 */
package petshop.network.api

interface EmptyApiMarker
