/*
 * Holds one Gson-parsed live TV home subject: its name, ID, type and channel playbill list, all of
 * them nullable.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

data class LiveTVHomeSubjectListItem(
    @b("channelPlaybillList")
    val channelPlaybillList: List<ChannelPlaybillListItem>?,

    @b("name")
    val name: String?,

    @b("ID")
    val id: String?,

    @b("type")
    val type: String?,
)
