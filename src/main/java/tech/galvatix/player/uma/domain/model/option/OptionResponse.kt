/*
 * Holds the parsed options payload, with Gson filling each constructor property from the JSON key
 * named in its @SerializedName. One object serves as both the OptionSuccess view and the
 * LockScreen view. Callers holding either interface therefore read the same instance. Every
 * property is nullable, so a key missing from the response leaves null rather than failing the
 * parse. Of all the properties, only detail is a var and carries @Expose.
 */
package tech.galvatix.player.uma.domain.model.option

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.galvatix.player.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.option.success.AclAccess
import tech.galvatix.player.uma.domain.model.option.success.Advert
import tech.galvatix.player.uma.domain.model.option.success.Appearance
import tech.galvatix.player.uma.domain.model.option.success.EncryptionRules
import tech.galvatix.player.uma.domain.model.option.success.LiveStopStub
import tech.galvatix.player.uma.domain.model.option.success.LiveStreams
import tech.galvatix.player.uma.domain.model.option.success.Meta
import tech.galvatix.player.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.uma.domain.model.option.success.VideoBalancer

class OptionResponse(
    @SerializedName("id") override val id: Int?,
    @SerializedName("thumbnail_url") override val thumbnailUrl: String?,
    @SerializedName("viewer") override val viewer: Int?,
    @SerializedName("black_rabbit") override val blackRabbit: Boolean?,
    @SerializedName("skin") override val skin: Any?,
    @SerializedName("appearance") override val appearance: Appearance?,
    @SerializedName("video_balancer") override val videoBalancer: VideoBalancer?,
    @SerializedName("live_streams") override val liveStreams: LiveStreams?,
    @SerializedName("log_level") override val logLevel: Int?,
    @SerializedName("acl_access") override val aclAccess: AclAccess?,
    @SerializedName("meta") override val meta: Meta?,
    @SerializedName("referer") override val referer: String?,
    @SerializedName("fts") override val fts: Int?,
    @SerializedName("live_stop_stub") override val liveStopStub: LiveStopStub?,
    @SerializedName("stat") override val stat: List<UmaStat>?,
    @SerializedName("extended_balancer") override val extendedBalancer: Map<String, @JvmSuppressWildcards EncryptionRules>?,
    @Expose @SerializedName("detail") override var detail: Detail?,
    @SerializedName("advert") override val adverts: Array<Advert>?,
) : OptionSuccess, LockScreen
