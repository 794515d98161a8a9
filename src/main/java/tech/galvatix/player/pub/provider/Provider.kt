package tech.galvatix.player.pub.provider

import tech.galvatix.player.pub.component.advert.Advert
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.ErrorType
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * Loads the content to play for an input content and reports the result to a callback.
 */
interface Provider {
    var stats: List<Stat>?
    var adverts: List<Advert>?
    val content: Content?
    val appearance: Appearance?

    fun getQualityName(quality: Quality): String?

    fun load(inputContent: InputContent, config: ProviderConfig, callback: ProviderLoadDataCallback)

    fun release()

    interface ProviderLoadDataCallback {
        fun onProviderDataFetchError(error: ErrorType)
        fun onProviderDataFetched(provider: Provider, config: ProviderConfig?)
    }
}
