/*
 * Exposes the shorts provider's mute flag, reading it again on every access instead of caching it.
 */
package one.premier.features.shorts.businesslayer.usecases

import one.premier.features.shorts.businesslayer.providers.IShortsProvider

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class GetMuteUseCase {

  /**
   * Looked up lazily in Koin's root scope the first time mute is read.
   */
  private val shortsProvider: IShortsProvider by run {
    val koin = KoinJavaComponent.getKoin()
    val mode = KoinPlatformTools.defaultLazyMode()
    val rootScope = koin.scopeRegistry.rootScope
    lazy(mode) { rootScope.get<IShortsProvider>() }
  }

  val mute: Boolean
    get() = shortsProvider.isMute
}
