/*
 * Channel query in which unannotated properties use their Kotlin names as JSON keys, and every
 * field defaults to null.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class QueryChannel(
    var contentType: String? = null,
    var count: Int? = null,
    var offset: Int? = null,
    @b("channelIDs") var channelIDs: List<String>? = null
)
