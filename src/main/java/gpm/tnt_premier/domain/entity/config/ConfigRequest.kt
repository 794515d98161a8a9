package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b

/**
 * queryType is one comma-separated string, not a list. ConfigRequest() with no arguments sends all
 * three defaults shown.
 */
data class ConfigRequest(

    /**
     * ID типов запрашиваемых данных через запятую.
     */
    @b("queryType")
    val queryType: String = "0,2,4,5,6,7",

    /**
     * Язык, на котором необходимо выводить результирующие данные.
     * По умолчанию используется English.
     */
    @b("language")
    val language: String = "English",

    /**
     * Стандарт, в котором необходимо выводить результирующие данные.
     * По умолчанию используется ISO 639-2.
     */
    @b("standard")
    val standard: String = "ISO 639-2"
)
