package gpm.tnt_premier.objects.account

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Restriction(
    @SerializedName(value = "value")
    val value: String,
    @SerializedName(value = "title")
    val title: String? = null,
): Serializable {

    /**
     * Возвращает true, если у профиля наложены child ограничения
     */
    fun isChild(): Boolean {
        // Any value other than exactly "all" counts as child-restricted; the comparison is
        // case-sensitive.
        return value != "all"
    }

}
