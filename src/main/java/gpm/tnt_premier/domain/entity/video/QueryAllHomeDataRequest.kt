package gpm.tnt_premier.domain.entity.video

import K8.b

/**
 * The list is non-null and required, but nothing here forbids it being empty.
 */
data class QueryAllHomeDataRequest(
    @b("request") val request: List<QueryAllHomeDataRequestElement>
)
