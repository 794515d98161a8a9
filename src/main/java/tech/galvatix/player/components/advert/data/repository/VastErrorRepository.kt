/*
 * Contract for sending requests to a batch of error URLs, returning nothing.
 */
package tech.galvatix.player.components.advert.data.repository

internal interface VastErrorRepository {
  fun callUrls(urls: List<String>)
}
