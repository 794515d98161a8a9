package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName

/**
 * Запрос авторизации устройства по тикету; type - операционная система устройства
 */
class AuthDeviceRequest(
    @SerializedName("ticket") val ticket: String,
    @SerializedName("type") val type: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("version") val version: String,
)
