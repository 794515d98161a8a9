package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b

/**
 * Both names are nullable var, so either may be absent.
 */
data class ISOCode(

    /**
     * Короткое название кода
     */
    @b("shortName")
    var shortName: String? = null,

    /**
     * Длинное название кода
     */
    @b("fullName")
    var fullName: String? = null
)
