/*
 * Read-only view of a successful options response, which OptionResponse implements. Every member
 * is nullable, and detail is not part of this view.
 */
package tech.galvatix.player.uma.domain.model.option.success

interface OptionSuccess {

    val id: Int?
    val thumbnailUrl: String?
    val viewer: Int?
    val blackRabbit: Boolean?
    val skin: Any?
    val appearance: Appearance?
    val videoBalancer: VideoBalancer?
    val liveStreams: LiveStreams?
    val logLevel: Int?
    val aclAccess: AclAccess?
    val meta: Meta?
    val referer: String?
    val fts: Int?
    val liveStopStub: LiveStopStub?
    val stat: List<UmaStat>?
    val extendedBalancer: Map<String, EncryptionRules>?
    val adverts: Array<Advert>?
}
