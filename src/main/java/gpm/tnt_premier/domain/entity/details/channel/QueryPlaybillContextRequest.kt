package gpm.tnt_premier.domain.entity.details.channel

import K8.b

data class QueryPlaybillContextRequest(
    @b("queryChannel")
    var queryChannel: QueryChannel? = null,

    @b("queryPlaybillContext")
    var queryPlayBillContext: QueryPlaybillContext? = null,
)
