package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Структура ответа, которую возвращает API: { result: {} }
 */
data class ApiResponseSportBanners(
    @SerializedName("result")
    val result: SportBanners
)
