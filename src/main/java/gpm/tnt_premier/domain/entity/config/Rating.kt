/*
 * Gson-mapped rating entry with ID, code and name, each a mutable nullable string defaulting to
 * null.
 */
package gpm.tnt_premier.domain.entity.config

import com.google.gson.annotations.SerializedName as b

data class Rating(

    /**
     * ID рейтинга
     */
    @b("ID")
    var id: String? = null,

    /**
     * Код рейтинга
     */
    @b("code")
    var code: String? = null,

    /**
     * Название рейтинга
     */
    @b("name")
    var name: String? = null
)
