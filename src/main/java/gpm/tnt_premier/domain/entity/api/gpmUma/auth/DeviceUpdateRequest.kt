package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName

/**
 * Запрос обновления данных устройства
 */
class DeviceUpdateRequest(
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("userAgent") val userAgent: String,
)
