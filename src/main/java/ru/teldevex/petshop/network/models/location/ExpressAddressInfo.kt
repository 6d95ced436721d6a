package ru.teldevex.petshop.network.models.location

import com.squareup.moshi.JsonClass

/**
 * Модель информации об экспресс адресе
 *
 * @param id id экспресс адреса
 * @param uuid UUID экспресс адреса
 * @param shortAddress Сокращенный адрес
 */

@JsonClass(generateAdapter = true)
data class ExpressAddressInfo(
    val id: Int,
    val uuid: String,
    val shortAddress: String
)
