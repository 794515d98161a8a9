/*
 * Toothpick module that binds the deep-link parser factory to its implementation and the deferred
 * deep-link handler to one instance per scope.
 */
package gpm.tnt_premier.deeplink

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory
import gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandler
import gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandlerImpl

import toothpick.config.Module

internal class Index : Module() {
    init {
        bind(DeepLinkParser.Factory::class.java).to(DeepLinkParserFactory::class.java)
        // A singleton in scope, so callers of init, linkFlow and clear share one replay cache.
        bind(DeferredDeepLinkHandler::class.java).to(DeferredDeepLinkHandlerImpl::class.java).singletonInScope()
    }
}
