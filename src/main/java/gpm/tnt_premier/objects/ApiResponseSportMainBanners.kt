package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Структура ответа, которую возвращает API: { result: {} }
 */
data class ApiResponseSportMainBanners(
    @SerializedName("result")
    val result: SportMainBanners
)
