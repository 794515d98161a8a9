/*
 * Declares the read-only shape of a successful option response: adverts, statistics, balancers,
 * access result, live streams, audio tracks and appearance, each of them nullable.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack

internal interface OptionSuccess {
    /**
     * extendedBalancer maps a string key to its EncryptionRules, and skin is untyped.
     */
    val id: Int?
    val adverts: Array<Advert>?
    val stat: List<UmaStat>?
    val videoBalancer: VideoBalancer?
    val extendedBalancer: Map<String, EncryptionRules>?
    val meta: Meta?
    val skin: Any?
    val blackRabbit: Boolean?
    val aclAccess: AclAccess?
    val viewer: Int?
    val fts: Int?
    val referer: String?
    val thumbnailUrl: String?
    val liveStreams: LiveStreams?
    val liveStopStub: LiveStopStub?
    val audioTrack: List<AudioTrack>?
    val logLevel: Int?
    val appearance: Appearance?
}
