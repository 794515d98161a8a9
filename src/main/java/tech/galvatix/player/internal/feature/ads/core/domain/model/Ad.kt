package tech.galvatix.player.internal.feature.ads.core.domain.model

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
) {

    /**
     * This ad when it is in-line; for a wrapper, the first in-line ad of the VAST it resolved to,
     * searched through nested wrappers. Null while a wrapper is unresolved.
     */
    val firstInlineAd: Ad?
        get() = if (inLine != null) this else wrapper?.resolvedVast?.firstAd?.firstInlineAd

    /**
     * The in-line part of [firstInlineAd]: null while a wrapper is unresolved.
     */
    val firstInline: InLine?
        get() = firstInlineAd?.inLine

    /**
     * This ad when it is in-line; for a wrapper, all ads of the VAST it resolved to, each expanded
     * in turn. An unresolved wrapper gives an empty list.
     */
    fun deepExpand(): List<Ad> =
        if (inLine != null) listOf(this) else wrapper?.resolvedVast?.ads?.flatMap { it.deepExpand() } ?: emptyList()
}
