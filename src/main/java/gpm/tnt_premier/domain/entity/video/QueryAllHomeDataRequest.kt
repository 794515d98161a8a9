/*
 * Gson request body that wraps its element list under the JSON key request.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class QueryAllHomeDataRequest(
    @b("request") val request: List<QueryAllHomeDataRequestElement>
)
