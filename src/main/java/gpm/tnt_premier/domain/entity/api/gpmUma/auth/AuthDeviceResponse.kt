package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.auth.UserResponse

/**
 * Ответ на авторизацию, обновление устройства и обновление токена: данные пользователя и устройства
 */
class AuthDeviceResponse(
    @SerializedName("result")
    val result: UserResponse.Result? = null,
)
