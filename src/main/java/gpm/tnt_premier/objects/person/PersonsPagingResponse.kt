package gpm.tnt_premier.objects.person

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.paging.Pagination

/**
 * Ответ со страницей персон контента
 */
data class PersonsPagingResponse(
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("persons") val persons: List<Person>,
)
