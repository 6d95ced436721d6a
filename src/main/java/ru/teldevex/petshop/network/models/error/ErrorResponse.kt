package ru.teldevex.petshop.network.models.error

import com.squareup.moshi.JsonClass

/**
 * Модель ответа от сервера для ошибки
 *
 * @param errorCode Код, который пришёл с сервера как errorCode
 * @param errorMessage Ошибка, пришедшая с сервера как errorMessage
 */

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val errorCode: String,
    val errorMessage: String
)
