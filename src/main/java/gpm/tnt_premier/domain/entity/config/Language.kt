package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b

/**
 * Fields are mutable var, so changing one alters equals and hashCode of a stored instance.
 */
data class Language(

    /**
     * ID языка
     */
    @b("ID")
    var id: String? = null,

    /**
     * Короткое название языка
     */
    @b("name")
    var name: String? = null,

    /**
     * Длинное название языка
     */
    @b("fullName")
    var fullName: String? = null
)
