package gpm.tnt_premier.objects.person

import com.google.gson.annotations.SerializedName

/**
 * Элемент списка персон
 */
data class PersonResultItem(
    @SerializedName("person") val person: Person,
)
