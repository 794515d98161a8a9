package tech.galvatix.player.components.advert.domain.model

/**
 * A validated VAST ad, holding either an in-line creative or a wrapper.
 *
 * @property id id attribute of the ad.
 * @property sequence position of the ad in a pod, null outside a pod.
 */
internal class Ad(
    val id: String?,
    val sequence: Int?,
    val inLine: InLine?,
    val wrapper: Wrapper?,
)
