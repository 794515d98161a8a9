package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

/**
 * Запрос на добавление/изменение оценки пользователя
 * @param value - баллы оценки
 * @param voteType - тип голоса, по умолчанию 1
 * @param showId - id объекта
 * @param objectTypeId - тип объекта, по умолчанию 1
 */
data class UserRatingRequest(
    @SerializedName("value")
    val value: Int,
    @SerializedName("vote_type_id")
    val voteType: Int = 1,
    @SerializedName("object_id")
    val showId: String,
    @SerializedName("object_type_id")
    val objectTypeId: Int = 1
)
