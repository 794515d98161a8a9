/*
 * A player plugin that builds a fresh stub resolver and auto-updating stub wrapper from injected
 * dependencies each time a client plugin is requested, then hands both to a new client plugin; it
 * offers no service-side plugin.
 */
package one.premier.features.player.plugins.stub

import android.content.Context

import one.premier.base.injector.Injector
import one.premier.features.connectivity.presentationlayer.handlers.ConnectivityChecker
import one.premier.features.player.plugins.stub.utils.PremierAutoUpdatingStubWrapper
import one.premier.features.player.plugins.stub.utils.PremierStubResolver

import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerPlugin

class PremierPlayerStubPlugin : PlayerPlugin {

    /**
     * Both dependencies are resolved lazily on first use, so the injector is not queried until a
     * client plugin is created.
     */
    private val context: Context by lazy { Injector.inject(null, Context::class.java) }
    private val connectivityChecker: ConnectivityChecker by lazy { Injector.inject(null, ConnectivityChecker::class.java) }

    override fun createClientPlugin(): PlayerClientPlugin {
        val stubResolver = PremierStubResolver(context = context, connectivityChecker = connectivityChecker)
        val autoUpdatingStubWrapper = PremierAutoUpdatingStubWrapper(context = context)
        return PremierPlayerStubPluginForClient(stubResolver = stubResolver, autoUpdatingStubWrapper = autoUpdatingStubWrapper)
    }

    override fun createServicePlugin() = null
}
