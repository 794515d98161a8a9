/*
 * Gson request body; the aliased annotation b maps each camel-case property to the server's JSON
 * key.
 */
package gpm.tnt_premier.domain.entity.reportVod

import com.google.gson.annotations.SerializedName as b

data class ReportVodRequest (
    @b("subjectID")
    val subjectId: String = "-1",
    @b("VODID")
    val vodId: String,
    @b("action")
    val action : String = "0",
    @b("mediaID")
    val mediaId: String,
    @b("productID")
    val productId: String? = null,
)
