package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

/**
 * Объект для изменения рейтинга пользователя
 * @param value - новый рейтинг пользователя
 */
data class UserRatingValueRequest(
    @SerializedName("value")
    val value: Int,
)
