/*
 * Reply to a code request with its lifetime, type and whether the user exists; a plain class, so
 * equality is identity.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonClass
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

@JsonClass(generateAdapter = true)
class CodeConfirmationResponse(
    val lifetime: Int,
    val type: CodeConfirmationType,
    val userExists: Boolean
)
