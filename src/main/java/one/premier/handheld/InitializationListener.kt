/*
 * Hooks into the staged initialization callbacks to set up app-wide services. It registers the
 * network receiver after base modules, and opens and fills the Toothpick app scope after startup
 * modules. It initializes the player SDK once all modules are initialized, and initializes Paper
 * storage when modules are prepared. The network receiver comes from the same scope that
 * initAppScope fills, and it is resolved lazily.
 */
package one.premier.handheld

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import gpm.tnt_premier.di.modules.ApiModule
import gpm.tnt_premier.di.modules.AppModule
import gpm.tnt_premier.di.modules.AppNetworkModule
import gpm.tnt_premier.di.modules.ManagersModule
import gpm.tnt_premier.di.modules.RepositoryModule
import gpm.tnt_premier.di.modules.StorageModule
import gpm.tnt_premier.data.di.DataModule
import gpm.tnt_premier.deeplink.Index as DeeplinkIndex
import gpm.tnt_premier.receivers.NetworkReceiver

import io.paperdb.Paper

import one.premier.features.initializator.AbstractInitializationListener
import one.premier.features.initializator.AbstractInitializer
import one.premier.features.server.datalayer.NetworkIndex
import one.premier.logger.DummyLog
import one.premier.logger.Logger

import ru.welsavia.channelone.tv1player.ValvoroSDK

import toothpick.Toothpick
import toothpick.config.Module

@StabilityInferred(parameters = 0)
class InitializationListener : AbstractInitializationListener() {
    /**
     * Resolved through inject(), so the lookup in Injector.scope happens only on first access,
     * which is in initReceivers.
     */
    protected val networkReceiver: NetworkReceiver by inject()

    override fun baseModulesInitialized(
        context: Context,
        initializers: List<AbstractInitializer<Any>>
    ) {
        initReceivers(context)
    }

    override fun startupModulesInitialized(
        context: Context,
        initializers: List<AbstractInitializer<Any>>
    ) {
        initAppScope(context)
    }

    override fun modulesInitialized(
        context: Context,
        initializers: Map<String, List<AbstractInitializer<Any>>>
    ) {
        initValvoroSdk(context)
    }

    override fun modulesPrepared(
        context: Context,
        listeners: Set<AbstractInitializationListener>,
        initializers: Map<String, List<AbstractInitializer<Any>>>
    ) {
        initPaper(context)
    }

    protected fun initAppScope(context: Context) {
        // openScope returns the already open scope of this name if there is one, so this is the
        // same scope Injector reads from.
        val scope = Toothpick.openScope("app scope")
        // Modules are installed in the order that modules() lists them.
        val modules = modules(context).toTypedArray()
        scope.installModules(*modules)
        // Injects the Application object's members from the scope, so the modules above must be
        // installed first.
        Toothpick.inject(context.applicationContext, scope)
    }

    protected fun initPaper(context: Context) {
        Paper.init(context)
    }

    protected fun initReceivers(context: Context) {
        // Registers the receiver with the filter that the NetworkReceiver class exposes, on the
        // context passed in.
        context.registerReceiver(networkReceiver, NetworkReceiver.intentFilter)
    }

    protected fun initValvoroSdk(context: Context) {
        // The SDK takes an Application, so the application context is cast; a context whose
        // application context is not an Application would throw ClassCastException.
        ValvoroSDK.init(context.applicationContext as Application)
    }

    /**
     * Creates fresh module instances on each call; several of them take the context, the others
     * need none.
     */
    protected fun modules(context: Context): List<Module> {
        return listOf(
            NetworkIndex(context),
            AppNetworkModule(),
            AppModule(context),
            ApiModule(),
            RepositoryModule(),
            StorageModule(),
            DataModule(context),
            ManagersModule(),
            DeeplinkIndex()
        )
    }

    companion object {
        /**
         * TAG is a compile-time constant, so it can be used here even though it is declared below.
         */
        protected val logger: DummyLog = Logger.createLogger(TAG)
        const val TAG = "BaseInitializationListener"
    }
}
