/*
 * Exposes the videoBonuses getter of VideoMetaInfoResponse as a property reference, with
 * VIDEO_BONUSES as one shared instance. get casts its receiver and reads the property, so any
 * other receiver type throws ClassCastException.
 */
package valvovia

import gpm.tnt_premier.objects.video.VideoMetaInfoResponse
import kotlin.jvm.internal.PropertyReference1Impl

class VideoBonusesReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as VideoMetaInfoResponse).videoBonuses

    companion object {
        @JvmField
        val VIDEO_BONUSES = VideoBonusesReference(
            VideoMetaInfoResponse::class.java,
            "videoBonuses",
            "getVideoBonuses()Lgpm/tnt_premier/objects/video/VideoResultItems;",
            0
        )
    }
}
