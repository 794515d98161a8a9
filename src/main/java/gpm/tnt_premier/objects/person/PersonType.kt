package gpm.tnt_premier.objects.person

import com.google.gson.annotations.SerializedName

/**
 * Тип персоны (актёр, режиссёр...)
 */
data class PersonType(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("name") val name: String,
)
