/*
 * Models the successful option payload that Gson maps from JSON. Each constructor parameter is
 * bound to the key in its b annotation and overrides a member of OptionSuccess or LockScreen. Some
 * property names differ from their keys: audio_lang fills audioTrack, and advert fills adverts as
 * an array. extended_balancer becomes a map from string to EncryptionRules. Only detail is
 * declared var, which matches the mutable detail in LockScreen; every other value is read-only
 * once the object is built.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option

import com.google.gson.annotations.SerializedName as b

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.AclAccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Appearance
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.EncryptionRules
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.LiveStopStub
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.LiveStreams
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Meta
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.OptionSuccess
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.VideoBalancer

/**
 * The constructor has no default values, so building one in code needs all nineteen arguments.
 * skin is typed Any?, so callers receive whatever generic value the JSON mapping produces for it.
 */
internal class OptionResponse(

        @b("id")
        override val id: Int?,

        @b("thumbnail_url")
        override val thumbnailUrl: String?,

        @b("viewer")
        override val viewer: Int?,

        @b("black_rabbit")
        override val blackRabbit: Boolean?,

        @b("skin")
        override val skin: Any?,

        @b("appearance")
        override val appearance: Appearance?,

        @b("audio_lang")
        override val audioTrack: List<AudioTrack>?,

        @b("video_balancer")
        override val videoBalancer: VideoBalancer?,

        @b("live_streams")
        override val liveStreams: LiveStreams?,

        @b("log_level")
        override val logLevel: Int?,

        @b("acl_access")
        override val aclAccess: AclAccess?,

        @b("meta")
        override val meta: Meta?,

        @b("referer")
        override val referer: String?,

        @b("fts")
        override val fts: Int?,

        @b("live_stop_stub")
        override val liveStopStub: LiveStopStub?,

        @b("stat")
        override val stat: List<UmaStat>?,

        @b("extended_balancer")
        override val extendedBalancer: Map<String, EncryptionRules>?,

        @b("detail")
        override var detail: Detail?,

        @b("advert")
        override val adverts: Array<Advert>?
) : OptionSuccess, LockScreen {

    /**
     * cached is one slot shared by all instances and starts as null. It is separate from
     * MetaResponse.cached, because each companion holds its own.
     */
    companion object {
        // cached network response
        var cached: NetworkResponse? = null
    }
}
