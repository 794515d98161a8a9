package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

/**
 * Класс ответа на запрос завершения сессии
 */

class LogoutSessionResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("detail") var detail: String
)
