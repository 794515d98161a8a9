package gpm.tnt_premier.objects.person

import com.google.gson.annotations.SerializedName

/**
 * Страница персон контента: номер страницы, размер страницы, число страниц и всего персон
 */
data class PersonsResultItem(
    @SerializedName("page") val page: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("pages") val pages: Int,
    @SerializedName("items") val items: Int,
    @SerializedName("result") val result: List<Person>,
)
