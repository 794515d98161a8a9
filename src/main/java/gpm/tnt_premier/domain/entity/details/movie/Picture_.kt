/*
 * Gson fills this class from JSON by the annotated keys, like Picture, plus an ads list.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Picture_(
    @b("hcsSlaveAddrs")
    var hcsSlaveAddrs: List<Any>? = null,
    @b("posters")
    var posters: List<String>? = null,
    @b("drafts")
    var drafts: List<String>? = null,
    @b("extensionFields")
    var extensionFields: List<Any>? = null,
    @b("others")
    var others: List<Any>? = null,
    @b("ads")
    val ads: List<String>?
)
