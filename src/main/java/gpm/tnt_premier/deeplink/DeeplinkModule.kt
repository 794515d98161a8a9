/*
 * Koin module for deep links: one shared DeepLinkManager, and a fresh parser factory,
 * MapScreenParams and Yandex handler on each request.
 */
package gpm.tnt_premier.deeplink

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManagerImpl
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory
import gpm.tnt_premier.deeplink.businesslayer.YandexDeferredDeepLinkHandler
import gpm.tnt_premier.deeplink.presentationlayer.MapScreenParams
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val deeplinkModule = module {
    // Declared single, so every injection shares the same flags, utm tags and pending redirect
    // params.
    single<DeepLinkManager> { DeepLinkManagerImpl() }

    factory<DeepLinkParser.Factory> { DeepLinkParserFactory() }
    factory { MapScreenParams() }

    factoryOf(::YandexDeferredDeepLinkHandler)
}
