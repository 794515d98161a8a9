/*
 * Playbill context query keyed by a Long date, with preNumber and nextNumber.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class QueryPlaybillContext(
    @b("date") var date: Long? = null,
    @b("type") var type: Int? = null,
    @b("preNumber") var preNumber: Int? = null,
    @b("nextNumber") var nextNumber: Int? = null,
    var count: Int? = 1,
    var offset: Int? = 0,
)
