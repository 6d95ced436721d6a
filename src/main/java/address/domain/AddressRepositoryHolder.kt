/*
 * Holds one AddressRepository as a public read-only property.
 */
package address.domain

import feature.address.data.AddressRepository

class AddressRepositoryHolder(val addressRepository: AddressRepository)
