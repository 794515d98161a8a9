package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

/**
 * method defaults to get and is the only var, so it can change after construction. urlTemplate and
 * body may be null.
 */
data class UmaStat(
    @b("name")
    override val name: String,

    @b("url_template")
    override val urlTemplate: String?,

    @b("start")
    override val start: Double,

    @b("delay")
    override val delay: Double,

    @b("body")
    override val body: String?,

    @b("method")
    override var method: String = "get",

    @b("count")
    override val count: Int

) : tech.galvatix.player.pub.component.statistic.Stat
