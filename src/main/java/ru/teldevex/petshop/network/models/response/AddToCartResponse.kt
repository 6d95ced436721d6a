package ru.teldevex.petshop.network.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Add to cart response.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AddToCartResponse(

        val id: Int,

        /**
         * Cart details.
         */
        val cart: CartDetailsResponse

) : Parcelable
