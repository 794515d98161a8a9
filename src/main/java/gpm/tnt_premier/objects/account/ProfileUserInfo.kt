package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName

/**
 * Class для передачи значения содержит ли аккаунт пользователей с профилями
 */

class ProfileUserInfo(
    @SerializedName("containProfiles") val containProfiles: Boolean
)
