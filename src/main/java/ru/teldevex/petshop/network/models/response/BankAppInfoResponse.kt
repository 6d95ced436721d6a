/*
 * A bank app entry: name, logoUrl and schema are required, packageName may be null, and it is
 * Parcelable.
 */
package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BankAppInfoResponse(
    val name: String,
    val logoUrl: String,
    val schema: String,
    val packageName: String?
) : Parcelable
