/*
 * Gson-mapped key with its list of values; either field is null when the JSON omits it.
 */
package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b

data class NamedParameter(

    /**
     * Наименование параметра
     */
    @b("key")
    var key: String? = null,

    /**
     * Список значений параметра
     */
    @b("values")
    var valueList: List<String>? = null
)
