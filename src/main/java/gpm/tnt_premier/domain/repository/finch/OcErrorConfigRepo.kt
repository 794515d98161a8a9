/*
 * Declares access to an OcErrorConfig: a fetch, cached reads both reactive and synchronous, and a
 * write that stores the current config in the cache; every read may yield null.
 */
package gpm.tnt_premier.domain.repository.finch

import gpm.tnt_premier.objects.OcErrorConfig
import io.reactivex.Completable
import io.reactivex.Single

interface OcErrorConfigRepo {
  fun getConfig(): Single<OcErrorConfig?>
  val configFromCache: Single<OcErrorConfig?>
  val configFromCacheSync: OcErrorConfig?

  /**
   * Устанавливает актуальный конфиг [OcErrorConfig] в кэш
   */
  fun putConfigToCache(config: OcErrorConfig): Completable
}
