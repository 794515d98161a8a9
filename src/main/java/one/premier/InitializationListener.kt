/*
 * Hooks into the app's startup callbacks to set up shared services. When initialization starts it
 * sets up Paper storage and installs a global error handler. Once the initializers exist, it opens
 * the Toothpick scope named "app scope", installs the core, repository, service and API modules,
 * and injects the application object from that scope. When initialization finishes it stores the
 * Application in ApplicationHolder. If notifications are enabled, it also registers an AppHandler
 * and wires one TokenHandler into both the notification controller and the token service.
 */
package one.premier

import adapters.ErrorHandlerAdapter
import android.app.Application
import android.content.Context
import application.ApplicationHolder
import core.CoreModule
import di.Injector
import errors.ErrorHooks
import flags.FeatureFlags
import handlers.AppHandler
import io.paperdb.Paper
import logging.Logger
import modules.ApiModule
import modules.RepositoryModule
import modules.ServiceModule
import notifications.NotificationController
import notifications.NotificationTokenService
import registry.HandlerRegistry
import startup.AppInitializer
import startup.StartupListener
import tokens.TokenHandler
import toothpick.Toothpick
import toothpick.config.Module

class InitializationListener : StartupListener() {

    private val featureFlags = FeatureFlags()

    override fun onInitializationFinished(
        context: Context,
        initializers: Map<String, List<AppInitializer<Any>>>
    ) {
        ApplicationHolder.init(context.applicationContext as Application)
        // The comparison with true means only a true result turns on the notification wiring.
        if (featureFlags.isNotificationsEnabled() == true) {
            Injector.getInstance(null, HandlerRegistry::class.java).addHandler(AppHandler())
            val notificationManager =
                Injector.getInstance(null, NotificationController::class.java) as NotificationController
            val notificationTokenService =
                Injector.getInstance(null, NotificationTokenService::class.java) as NotificationTokenService
            // One TokenHandler instance goes to both the controller and the token service, so both
            // work with the same object.
            val tokenHandler = TokenHandler()
            notificationManager.setTokenHandler(tokenHandler)
            notificationTokenService.setTokenHandler(tokenHandler)
        }
    }

    override fun onInitializationStarted(
        context: Context,
        listeners: Set<StartupListener>,
        initializers: Map<String, List<AppInitializer<Any>>>
    ) {
        Paper.init(context)
        ErrorHooks.setErrorHandler(ErrorHandlerAdapter(ErrorReporter, 1))
    }

    override fun onInitializersCreated(context: Context, initializers: List<AppInitializer<Any>>) {
        val scope = Toothpick.openScope("app scope")
        scope.installModules(
            *(listOf<Module>(
                CoreModule(context),
                RepositoryModule(context),
                ServiceModule(context),
                ApiModule(),
            ).toTypedArray())
        )

        // Fills the application object's injected fields from the scope, which now holds all four
        // modules.
        Toothpick.inject(context.applicationContext, scope)
    }

    companion object {
        val logTag: Logger = Logger("InitializationProvider")
    }
}
