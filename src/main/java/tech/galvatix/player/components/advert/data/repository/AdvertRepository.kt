package tech.galvatix.player.components.advert.data.repository

import okhttp3.Response

/**
 * Implementations block until the request finishes; callEvent reports no outcome.
 */
internal interface AdvertRepository {
  /**
   * @return null if the url is invalid or the request is unsuccessful
   **/
  fun callAdXml(url: String, timeout: Long): Response?
  fun callEvent(url: String)
}
