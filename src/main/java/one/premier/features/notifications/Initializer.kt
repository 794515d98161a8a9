/*
 * Supplies this initializer's module by registering a notifications module with the injector and
 * returning the result of that registration.
 */
package one.premier.features.notifications

import android.content.Context
import valvovia.notifications.NotificationsModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(NotificationsModule(0))
    }
}
