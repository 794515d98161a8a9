/*
 * Combines a QueryChannelPlayBill and a QueryPlaybill into one request, and the QueryPlaybill is
 * serialized under the key queryPlaybill.
 */
package gpm.tnt_premier.domain.entity.details.channel

import com.google.gson.annotations.SerializedName as b

data class QueryPlaybillListRequest(
    @b("needChannel")
    var needChannel: String? = null,
    @b("queryChannel")
    var queryChannel: QueryChannelPlayBill? = null,
    @b("queryPlaybill")
    var queryPlayBillContext: QueryPlaybill? = null,
) {
    /**
     * String forms of false and true, matching needChannel being typed as String rather than
     * Boolean.
     */
    companion object {
        const val STRING_BOOLEAN_FALSE = "0"
        const val STRING_BOOLEAN_TRUE = "1"
    }
}
