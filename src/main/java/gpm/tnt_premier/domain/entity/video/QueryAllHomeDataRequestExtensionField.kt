/*
 * Gson-mapped key/values pair; key defaults to "subjectID" unless a caller passes another.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class QueryAllHomeDataRequestExtensionField(
    @b("key") val key: String = "subjectID",
    @b("values") val values: List<String>,
)
