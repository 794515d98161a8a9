package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.paging.Pagination

/**
 * Структура ответа, которую возвращает API: { result: .., pagination: .. }
 */
data class ApiResponseWithPagination<R>(
    @SerializedName("result")
    val result: R? = null,

    @SerializedName("pagination")
    val pagination: Pagination? = null
)
