package gpm.tnt_premier.objects.person

import com.google.gson.annotations.SerializedName

/**
 * Персона (актёр, режиссёр...) контента
 */
data class Person(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("picture") val picture: String?,
    @SerializedName("personTypes") val personTypes: List<PersonType>,
)
