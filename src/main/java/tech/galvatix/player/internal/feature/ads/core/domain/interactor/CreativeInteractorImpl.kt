/*
 * Returns the media file URL of the first creative of the first ad's first inline, or null if any
 * of those is missing.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast

internal class CreativeInteractorImpl : CreativeInteractor {

    private var width = 0

    /**
     * Only width is passed to getMediaFile; height is not used.
     */
    override fun getAdvertCreativeUrl(vast: Vast, width: Int, height: Int): String? {
        this.width = width
        return vast.firstAd
            ?.firstInline
            ?.creatives
            ?.firstOrNull()
            ?.getMediaFile(this.width)
            ?.url
    }

}
