/*
 * Gson fills this class from a JSON object, reading each field from its annotated key; a missing
 * key leaves the field null.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

data class Picture (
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
)
