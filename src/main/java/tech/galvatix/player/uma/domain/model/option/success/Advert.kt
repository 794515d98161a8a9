/*
 * Advert settings parsed by Gson. xmlTimeout and adTimeout have no defaults, so Kotlin makes no
 * no-arg constructor. Gson then skips the constructor, and absent keys become null or 0, not these
 * defaults.
 */
package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName

data class Advert(
    @SerializedName("name") override val name: String = "",
    @SerializedName("url_template") override val urlTemplate: String = "",
    @SerializedName("start") val start: Double = 0.0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("delay") val delay: Double = 0.0,
    @SerializedName("only_fire") val onlyFire: Boolean = false,
    @SerializedName("xmltimeout") override val xmlTimeout: Double?,
    @SerializedName("adtimeout") override val adTimeout: Double?,
) : tech.galvatix.player.pub.component.advert.Advert
