/*
 * Turns an option response into an ordered list of playable contents. DRM entries come first,
 * built through DrmHelperImpl, then the first live HLS url, then the MPD, default and m3u8 urls of
 * the chosen video balancer. Each created content takes its id from this helper's optionId.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import tech.galvatix.player.internal.core.extension.getDefault
import tech.galvatix.player.internal.core.extension.getTrackById
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.VideoBalancer
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.pub.provider.model.Content

internal class ContentHelperImpl(
    val optionId: String,
    private val trackIndex: Int?,
    private val drmTypes: Array<String>
) {

    /**
     * Both balancers are chosen the same way: the track matching trackIndex, else the default
     * track, else the response-level balancer. The extended map falls back to empty, giving no DRM
     * entries, while a missing video balancer adds nothing.
     */
    fun getContents(model: OptionResponse): UmaContentList {
        val result = UmaContentList()

        // Try to load balancer by track id
        val extendedBalancer = model.audioTrack?.getTrackById(trackIndex)?.extendedBalancer
        // Or load default
            ?: model.audioTrack?.getDefault()?.extendedBalancer
            // Or use fallback balancer (if track id is not set correctly)
            ?: model.extendedBalancer
            // Or use empty balancer
            ?: mapOf()

        val helper = DrmHelperImpl(optionId)
        // Rules follow drmTypes order, not map order. For example, with drmTypes ["x","y"] and a
        // map holding only "y", one DRM content results.
        val rules = helper.getEncryptionRules(extendedBalancer, drmTypes)
        val drmContents = helper.getDrmContents(rules)
        drmContents.forEach { result.add(it) }

        // Only the first HLS entry is used, and only when its url is non-null; further live
        // entries are ignored.
        val liveHls = model.liveStreams?.hlsArray?.firstOrNull()?.url?.let {
            UmaContent(uriString = it, contentHelper = this, isLive = true)
        }
        if (liveHls != null) result.add(liveHls)

        // Try to load balancer by track id
        val balancer = model.audioTrack?.getTrackById(trackIndex)?.videoBalancer
        // Or load default
            ?: model.audioTrack?.getDefault()?.videoBalancer
            // Or use fallback balancer (if track id is not set correctly)
            ?: model.videoBalancer

        balancer?.let {
            // The list order fixes the result order MPD, default, m3u8; mapNotNull drops any url
            // the balancer lacks.
            val contents = listOf(
                ::getMpdContent, ::getDefaultContent, ::getM3u8Content
            ).mapNotNull { it(balancer) }
            contents.forEach { result.add(it) }
        }
        return result
    }

    /**
     * Only the MPD entry overrides the type, setting it to 0; the other two keep UmaContent's
     * default.
     */
    private fun getMpdContent(balancer: VideoBalancer): Content? {
        return balancer.mpd?.let {
            UmaContent(
                uriString = it,
                contentHelper = this,
                isLive = false,
                type = 0
            )
        }
    }

    private fun getDefaultContent(balancer: VideoBalancer): Content? {
        return balancer.default?.let {
            UmaContent(it, this, isLive = false)
        }
    }

    private fun getM3u8Content(balancer: VideoBalancer): Content? {
        return balancer.m3u8?.let {
            UmaContent(it, this, isLive = false)
        }
    }
}
