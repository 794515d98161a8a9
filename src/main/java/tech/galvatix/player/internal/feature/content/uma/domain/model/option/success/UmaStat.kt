/*
 * Describes one statistics request from the JSON response and implements the public Stat
 * interface. It carries a URL template, an optional body, an HTTP method, a start, a delay and a
 * count.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

/**
 * method is the only var, so it can change after construction, and it defaults to get.
 */
data class UmaStat(
    @b("name")
    override val name: String = "",

    @b("url_template")
    override val urlTemplate: String? = null,

    @b("start")
    override val start: Double = 0.0,

    @b("delay")
    override val delay: Double = 0.0,

    @b("body")
    override val body: String? = null,

    @b("method")
    override var method: String = "get",

    @b("count")
    override val count: Int = 0

) : tech.galvatix.player.pub.component.statistic.Stat
