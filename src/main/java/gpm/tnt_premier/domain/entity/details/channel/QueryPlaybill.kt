/*
 * Playbill query by numeric type with count and offset paging, all unset by default.
 */
package gpm.tnt_premier.domain.entity.details.channel

data class QueryPlaybill(
    var type: Int? = null,
    var count: Int? = null,
    var offset: Int? = null
)
