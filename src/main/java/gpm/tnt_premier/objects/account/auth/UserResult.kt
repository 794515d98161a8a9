package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

/**
 * Результат авторизации с признаком созданного пользователя
 */

class UserResult : AuthResult() {

    /**
     * Stays null when the response omits "isCreatedUser", unlike an explicit false.
     */
    @field:SerializedName("isCreatedUser")
    var isCreatedUser: Boolean? = null

}
