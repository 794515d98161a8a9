/*
 * After all modules are initialized, asks Pushwoosh to register for push notifications, then adds
 * a FirebasePushwooshStrategy and an AppsflyerStrategy to the push manager. The manager is
 * resolved from Injector at this point, so an earlier initializer must already have registered an
 * AbstractPushManager.
 */
package one.premier.features.push.pushwoosh.google

import android.content.Context

import com.pushwoosh.Pushwoosh

import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializationListener
import one.premier.features.initializator.AbstractInitializer
import one.premier.features.push.AbstractPushManager
import one.premier.features.push.pushwoosh.google.strategies.AppsflyerStrategy
import one.premier.features.push.pushwoosh.google.strategies.FirebasePushwooshStrategy

internal class InitializationListener : AbstractInitializationListener() {

    override fun modulesInitialized(context: Context, initializers: Map<String, List<AbstractInitializer<Any>>>) {
        Pushwoosh.getInstance().registerForPushNotifications()
        Injector.inject<AbstractPushManager>().apply {
            register(FirebasePushwooshStrategy())
            register(AppsflyerStrategy())
        }
    }
}
