/*
 * Holds an encrypted byte payload together with its initialization vector.
 */
package ru.teldevex.petshop.domain.auth.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
