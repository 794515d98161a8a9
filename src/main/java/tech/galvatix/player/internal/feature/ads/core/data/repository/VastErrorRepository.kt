package tech.galvatix.player.internal.feature.ads.core.data.repository

/**
 * Sends VAST error tracking requests; no result is reported back.
 */
internal interface VastErrorRepository {

    /**
     * Сделать запрос и залогировать события возникновения ошибки рекламы
     * @param urls список адресов назначения
     */
    fun callUrls(urls: List<String>)
}
