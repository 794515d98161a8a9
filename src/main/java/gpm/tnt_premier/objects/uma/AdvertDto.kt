/*
 * Maps one advert entry from JSON through Gson; the nullable timing and count fields keep an
 * absent key distinct from zero.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdvertDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("adtimeout")
    val adtimeout: Float?,
    @SerializedName("xmltimeout")
    val xmltimeout: Float?,
    @SerializedName("start")
    val start: Float?,
    @SerializedName("delay")
    val delay: Float?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("url_template")
    val urlTemplate: String
) : Serializable {
    companion object {
        /**
         * A fixed ID lets Java serialization read back instances written before a recompile.
         */
        private const val serialVersionUID = 1L
    }
}
