/*
 * Playbill query for a single subject ID with offset and count paging; every field defaults to
 * null.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class QueryChannelPlayBill(
    @b("subjectID") var subjectID: String? = null,
    @b("offset") var offset: Int? = null,
    @b("count") var count: Int? = null,
)
