/*
 * Pairs a QueryChannel with a QueryPlaybillContext as one request body; the second is serialized
 * under queryPlaybillContext, with a lowercase b.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class QueryPlaybillContextRequest(
    @b("queryChannel")
    var queryChannel: QueryChannel? = null,

    @b("queryPlaybillContext")
    var queryPlayBillContext: QueryPlaybillContext? = null,
)
