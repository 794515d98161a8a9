/*
 * Implements Provider for content that is handed over ready-made. load takes the Content out of a
 * DefaultInputContent, stores it and reports success through the callback right away, with no
 * fetching. Stats and adverts stay null unless set from outside, and appearance and quality names
 * are always null.
 */
package tech.galvatix.player.uma

import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DefaultInputContent
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * Провайдер, контент которого передаётся напрямую через load в [DefaultInputContent].
 */
class DefaultProvider : Provider {

    override var stats: List<Stat>? = null

    override var adverts: List<Advert>? = null

    /**
     * Uninitialized until load succeeds, so reading it earlier throws.
     */
    override lateinit var content: Content

    override val appearance: Appearance?
        get() = null

    override fun getQualityName(quality: Quality): String? = null


    override fun load(inputContent: InputContent, config: ProviderConfig, callback: Provider.ProviderLoadDataCallback) {
        // Any other InputContent, or a null content, fails with IllegalArgumentException before
        // the callback is called.
        val content = requireNotNull((inputContent as? DefaultInputContent)?.content) {
            "inputContent must implement DefaultInputContent"
        }
        this.content = content
        callback.onProviderDataFetched(this)
    }

    override fun release() {
        // nothing to release
    }
}
