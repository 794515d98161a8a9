package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.galvatix.player.pub.component.statistic.Stat

/**
 * Model for consuming statistic options as [Stat] using Gson deserialization.
 */
data class UmaStat(
    @Expose
    @SerializedName("name")
    override val name: String = "",

    @Expose
    @SerializedName("url_template")
    override val urlTemplate: String? = null,

    @Expose
    @SerializedName("start")
    override val start: Double = 0.0,

    @Expose
    @SerializedName("delay")
    override val delay: Double = 0.0,

    @Expose
    @SerializedName("body")
    override val body: String? = null,

    @Expose
    @SerializedName("method")
    override var method: String = "get",

    @Expose
    @SerializedName("count")
    override val count: Int = 0
) : Stat
