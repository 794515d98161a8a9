/*
 * Carries one ad slot's settings into the ad SDK through AdvertItem and can be passed through Java
 * serialization.
 */
package one.premier.features.player.data

import java.io.Serializable
import ru.renritec.adsdk.api.playoptions.AdvertItem

data class Advert (
    override val name: String,
    override val adtimeout: Float?,
    override val xmltimeout: Float?,
    override val start: Float,
    override val url_template: String,
    override val count: Int?,
    override val delay: Float?,
    override val until_end: Int?,
) : AdvertItem, Serializable {

    companion object {
        /**
         * Fixed id, so the JVM does not derive one from the class shape.
         */
        private const val serialVersionUID = 1L
    }
}
