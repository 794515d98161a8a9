package gpm.tnt_premier.server.datalayer.model.gpmUma.auth

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.auth.UserResult

/**
 * Ответ на обновление устройства и обновление токена: данные пользователя и устройства
 */
class AuthDeviceResponse(
    @SerializedName("result")
    val result: UserResult? = null,
)
