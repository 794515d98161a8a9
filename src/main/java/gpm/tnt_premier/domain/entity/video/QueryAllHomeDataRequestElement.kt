/*
 * Gson-mapped request entry that pairs count and type strings with a list of extension-field
 * filters.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class QueryAllHomeDataRequestElement(
    @b("count") val count: String,
    @b("type") val type: String,
    @b("extensionFields") val extensionFields: List<QueryAllHomeDataRequestExtensionField>,
)
